/*
 * Shows the purchase records for the chapterId passed in navigation arguments, with
 * pull-to-refresh, paging and a status layout. A ChapterListViewModel built by a factory keyed on
 * that chapterId supplies the data. Refresh and the error retry call fetchList, and paging calls
 * fetchMore. Every emission of records stops the refresh spinner, updates the status layout and
 * replaces the adapter's list. The subscription is added to disposables.
 */
package group.video.common.ui.subscribe.chaptersub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsania.app.R
import decoration.SpacingItemDecoration
import group.video.common.widgets.DefaultStateHelper
import app.actiondialog.BaseBindingFragment
import app.binding.RecordListBinding
import chapter.ChapterViewModel
import chapter.ChapterListViewModel
import chapter.ChapterListListener
import io.reactivex.android.schedulers.AndroidSchedulers
import util.setLightStatusBar
import app.util.toPx

class ChapterSubscribeFragment : BaseBindingFragment<RecordListBinding>() {
    private val argsViewModelLazy = navArgs<ChapterViewModel>()
    /**
     * Read lazily, so the arguments are only touched once the fragment first needs the id.
     */
    private val chapterId by lazy {
        argsViewModelLazy.value.chapterId
    }

    /**
     * The provider is scoped to this fragment, so later lookups return the same view model instead
     * of a new one.
     */
    private val chapterViewModelLazy = lazy {
        ViewModelProvider(this@ChapterSubscribeFragment, ChapterListViewModel.Factory(chapterId)).get(ChapterListViewModel::class.java)
    }
    val viewModel by chapterViewModelLazy

    private val adapterLazy = lazy {
        ChapterSubscribeAdapter()
    }
    val adapter by adapterLazy
    /**
     * Assigned in onViewCreated before the records subscription that calls updateState on it.
     */
    lateinit var stateHelper: DefaultStateHelper

    override fun onResume() {
        super.onResume()
        requireActivity().window.setLightStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.title = getString(R.string.my_unlocked_title)
        binding!!.recordListView.layoutManager = LinearLayoutManager(requireContext())
        // Converts 14 and 0 to pixels before building the decoration.
        binding!!.recordListView.addItemDecoration(SpacingItemDecoration(14f.toPx().toInt(), 0f.toPx().toInt()))
        binding!!.recordListView.adapter = adapter
        // Ties the refresh layout's scroll-up check to the list, so pulling down refreshes only
        // when the list is at its top.
        binding!!.recordRefresh.setScollUpChild(binding!!.recordListView)
        val statusLayout = binding!!.subPageState
        val helper = DefaultStateHelper(statusLayout)
        helper.bindLifecycle(viewLifecycleOwner)
        helper.setErrorContent(getString(R.string.something_went_wrong), {
            viewModel.fetchList()
        })
        stateHelper = helper
        binding!!.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // The adapter must be bound to the RecyclerView before disableLoadMoreIfNotFullPage, which
        // measures that view to decide whether the first page fills the screen.
        adapter.bindToRecyclerView(binding!!.recordListView)
        adapter.disableLoadMoreIfNotFullPage()
        binding!!.recordRefresh.setOnRefreshListener {
            viewModel.fetchList()
        }
        binding!!.recordListView.addOnItemTouchListener(ChapterListListener(this))
        // Triggered by the adapter when the list scrolls near its end; the RecyclerView is passed
        // so the adapter can attach to it.
        adapter.setOnLoadMoreListener({
            viewModel.fetchMore()
        }, binding!!.recordListView)
        disposables.add(viewModel
                .records
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.recordRefresh.isRefreshing = false
                    stateHelper.updateState(it)
                    // setNewData replaces the whole list with it.data instead of appending, so
                    // each emission is shown as the complete list.
                    adapter.setNewData(it.data)
                })
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RecordListBinding {
        return RecordListBinding.bind(inflater.inflate(R.layout.subscribe_record_frag, container, false))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
