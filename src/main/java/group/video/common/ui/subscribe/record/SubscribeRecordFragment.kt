/*
 * Shows the list of book purchase records from FeedViewModel, with pull-to-refresh, paging and a
 * status layout that has both empty and error content. Every request goes through loadData with a
 * start index. Refresh, the error retry and a tap on a row's detail button pass 0, and paging
 * passes the current row count. Each emission of resultSubject stops the refresh spinner, updates
 * the status layout and replaces the adapter's list.
 */
package group.video.common.ui.subscribe.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorsania.app.R
import decoration.SpacingItemDecoration
import group.video.common.widgets.DefaultStateHelper
import app.actiondialog.BaseBindingFragment
import app.binding.RecordListBinding
import app.subscribe.FeedViewModel
import app.subscribe.RecordItemClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import util.setLightStatusBar
import app.util.toPx

class SubscribeRecordFragment : BaseBindingFragment<RecordListBinding>() {
    private val viewModelLazy = lazy {
        ViewModelProvider(this, FeedViewModel.FeedViewModelFactory()).get(FeedViewModel::class.java)
    }
    val viewModel by viewModelLazy

    private val adapterLazy = lazy {
        SubscribeRecordAdapter()
    }
    val adapter by adapterLazy
    lateinit var stateHelper: DefaultStateHelper

    override fun onResume() {
        super.onResume()
        requireActivity().window.setLightStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.title = getString(R.string.my_unlocked_title)
        binding!!.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding!!.recordListView.layoutManager = LinearLayoutManager(requireContext())
        // Spacing of 8 and 16 is converted to pixels before building the decoration.
        binding!!.recordListView.addItemDecoration(SpacingItemDecoration(8f.toPx().toInt(), 16f.toPx().toInt()))
        binding!!.recordListView.adapter = adapter
        // Lets the refresh layout pull only when the list cannot scroll further up.
        binding!!.recordRefresh.setScollUpChild(binding!!.recordListView)
        val statusLayout = binding!!.subPageState
        val helper = DefaultStateHelper(statusLayout)
        helper.bindLifecycle(viewLifecycleOwner)
        // Only this list sets an empty state, so a result with no records shows
        // img_list_empty_state and the there_is_nothing text.
        helper.setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
        helper.setErrorContent(getString(R.string.something_went_wrong), {
            viewModel.loadData(0)
        })
        stateHelper = helper
        // Binding must come before disableLoadMoreIfNotFullPage, which checks this RecyclerView to
        // see whether the first page fills the screen.
        adapter.bindToRecyclerView(binding!!.recordListView)
        adapter.disableLoadMoreIfNotFullPage()

        binding!!.recordListView.addOnItemTouchListener(RecordItemClickListener(this))
        // A tap on a row's detail button reloads from start index 0; the tapped position is not
        // used.
        adapter.setOnItemChildClickListener { _, _, position ->
            viewModel.loadData(0)
        }
        adapter.setOnLoadMoreListener({
            // Passes the count of rows already shown as the start index, e.g. 20 loaded rows
            // request loadData(20).
            viewModel.loadData(adapter.data.size)
        }, binding!!.recordListView)
        binding!!.recordRefresh.setOnRefreshListener {
            viewModel.loadData(0)
        }
        disposables.add(viewModel
                .resultSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    binding!!.recordRefresh.isRefreshing = false
                    stateHelper.updateState(it)
                    // The adapter's list is replaced with it.data, not appended to, so each result
                    // appears as the full list.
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
