/*
 * Shows a paged feedback list with a toolbar, swipe refresh and a state helper for error, empty
 * and content views. The view model's feedResult stream drives the screen: each result stops the
 * refresh spinner, replaces the adapter data and picks the visible state. Pull-to-refresh and the
 * activity-result callback reload with loadFeedBack(0), while load-more and error retry call
 * loadFeedBack with no argument. Row taps open the detail destination with the feed id, and image
 * taps open the preview activity at the tapped image's index.
 */
package group.video.common.ui.feedback.user

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.actiondialog.BaseBindingFragment
import com.lorsania.app.R
import app.binding.UserFeedBinding
import feedback.UserFeedBackViewModel
import group.video.common.widgets.DefaultStateHelper
import app.model.FeedItem
import refresh.RefreshHelper
import io.reactivex.android.schedulers.AndroidSchedulers as RxSchedulers
import androidx.core.os.bundleOf
import group.video.common.ui.feedback.preview.PreviewActivity.Companion as ShowLargeImageActivity

class UserFeedBackFragment : BaseBindingFragment<UserFeedBinding>() {
    /**
     * Created on first access and scoped to this fragment through ViewModelProvider, so it
     * outlives view recreation as long as the fragment lives.
     */
    val viewModel by lazy {
        ViewModelProvider(this,UserFeedBackViewModel.Factory()).get(UserFeedBackViewModel::class.java)
    }

    /**
     * Assigned further down in onViewCreated, after the result subscription; the result handler
     * reads it, so it has to be set before the first result is handled.
     */
    lateinit var stateHelper: DefaultStateHelper

    @JvmField
    val adapter = UserFeedBackAdapter()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        UserFeedBinding.bind(
            inflater.inflate(R.layout.user_feed_back_frag, container, false)
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val disposable = viewModel.feedResult.hide()
            .observeOn(RxSchedulers.mainThread())
            .subscribe { result ->
                (binding as UserFeedBinding).userFeedRefresh.isRefreshing = false
                // Null data is treated as a failure and shows the error state. A non-null list
                // replaces the adapter data through setNewData; an empty one then switches to the
                // empty state, otherwise load-more is marked complete so the next request can
                // fire.
                val list = result.data
                if (list == null) {
                    stateHelper.showError()
                } else {
                    stateHelper.showContent()
                    adapter.setNewData(list)
                    if (list.isEmpty()) {
                        stateHelper.showEmpty()
                    } else {
                        adapter.loadMoreComplete()
                    }
                }
            }

        addDisposable { disposable }

        (binding as UserFeedBinding).run {
            toolbar.title = getString(R.string.use_feed_toolbar_title)
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            userFeedList.layoutManager = LinearLayoutManager(requireContext())
            userFeedList.adapter = adapter

            feedHeaderText.setOnClickListener { view ->
                viewModel.clickTime(view)
            }

            // Refresh reloads with 0 and calls setTimeNow; the spinner it starts is cleared in the
            // result handler.
            RefreshHelper(userFeedRefresh)
                .onRefresh {
                    viewModel.loadFeedBack(0)
                    viewModel.setTimeNow()
                }
                .attach()

            userFeedRefresh.setScollUpChild(userFeedList)

            // Tied to the view lifecycle; its retry action calls loadFeedBack without an argument,
            // unlike refresh.
            stateHelper = DefaultStateHelper(userFeedStatus).apply {
                bindLifecycle(viewLifecycleOwner)
                setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                showErrorWithRetry(getString(R.string.something_went_wrong)) {
                    viewModel.loadFeedBack()
                }
            }

            // Fires when the list nears its end; the result handler calls loadMoreComplete only
            // for non-empty lists.
            adapter.setOnLoadMoreListener({
                viewModel.loadFeedBack()
            }, userFeedList)

            // Calls setTimeNow before navigating, and sends the item's id as a string under the
            // key "feed_id".
            adapter.setOnItemClickListener { _, view, position ->
                viewModel.setTimeNow()
                val data = adapter.getItem(position)
                findNavController().navigate(R.id.feedBackDetailFragment, bundleOf("feed_id" to data!!.id.toString()))
            }

            // Each image view maps to its position in the item's image list: one to 0, two to 1,
            // three to 2, four to 3. The whole list is copied into an array and passed along with
            // the tapped index.
            adapter.setOnItemChildClickListener { a, v, p ->
                val item = a.getItem(p) as FeedItem
                when (v.id) {
                    R.id.user_feed_img_one ->
                        ShowLargeImageActivity.launch(requireContext(),
                            toStringArray(item.feedImages!!),
                            0)
                    R.id.user_feed_img_two ->
                        ShowLargeImageActivity.launch(requireContext(),
                            toStringArray(item.feedImages!!),
                            1)
                    R.id.user_feed_img_three ->
                        ShowLargeImageActivity.launch(requireContext(),
                            toStringArray(item.feedImages!!),
                            2)
                    R.id.user_feed_img_four ->
                        ShowLargeImageActivity.launch(requireContext(),
                            toStringArray(item.feedImages!!),
                            3)
                }
            }
        }
    }

    /**
     * Only request code 100 together with RESULT_OK reloads from 0; the spinner is set on here and
     * cleared when the next result arrives.
     */
    override fun onIndexChanged(requestCode: Int, resultCode: Int) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK){
            viewModel.loadFeedBack(0)
            (binding as UserFeedBinding).userFeedRefresh.isRefreshing = true
        }
    }

    /**
     * The spinner is cleared while the binding is still reachable, before the base class tears the
     * view down.
     */
    override fun onDestroyView() {
        (binding as UserFeedBinding).userFeedRefresh.isRefreshing = false
        super.onDestroyView()
    }

    /**
     * Copies element by element into an array of the same size, so ["a","b"] gives a two-element
     * array with no null slot, and an empty list gives an empty array.
     */
    fun toStringArray(list: List<String>): Array<String?> {
        val array = arrayOfNulls<String>(list.size)
        for (i in array.indices) {
            array[i] = list[i]
        }
        return array
    }

    companion object{
        const val DEFAULT_INT = 0
    }

}
