/*
 * Shows one feedback thread and lets the user reply to it. onCreate copies the thread id out of
 * the navigation arguments, and the lazily built view model takes that id. Each emission of the
 * view model's result either shows the error state or turns its list of ConfigPair into ChatItem
 * rows, which replace or extend the adapter's data. Pull-to-refresh and the retry button both call
 * fetchData(true), and tapping a row image opens the preview screen at that image.
 */
package group.video.common.ui.feedback.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.actiondialog.BaseBindingFragment
import app.chat.ChatItem
import com.lorsania.app.R
import app.binding.FeedDetailBinding
import feedback.FeedBackArgs
import feedback.FeedBackViewModel
import group.video.common.widgets.DefaultStateHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.ConfigPair
import rxutil.valueOf
import refresh.SwipeRefreshObservable
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import group.video.common.ui.feedback.preview.PreviewActivity.Companion as BigImageActivity

/**
 * 用于显示反馈详情
 */
class FeedBackDetailFragment : BaseBindingFragment<ViewBinding>() {

    private val feedbackArgs: FeedBackArgs by navArgs()

    /**
     * Built on first access with feedbackId, so it must not be touched before onCreate has copied
     * the argument. Otherwise the factory gets DEFAULT_ARG.
     */
    val viewModel by lazy {
        ViewModelProvider(this, FeedBackViewModel.Factory(feedbackId)).get(
            FeedBackViewModel::class.java
        )
    }

    /**
     * Held by the fragment rather than the view, so its rows survive a destroyed and recreated
     * view.
     */
    val adapter = DetailAdapter()

    /**
     * Stays DEFAULT_ARG (0) until onCreate reads the navigation argument.
     */
    var feedbackId: Int = DEFAULT_ARG
    var stateHelper: DefaultStateHelper? = null

    companion object {
        const val DEFAULT_ARG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        feedbackId = feedbackArgs.feedbackId
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FeedDetailBinding.bind(
            inflater.inflate(
                R.layout.feed_back_detail_frag,
                container,
                false
            )
        )
    }

    override fun onDestroyView() {
        // The refresh indicator is cleared while the binding is still valid, before super tears
        // the view down.
        val binding = binding as FeedDetailBinding
        binding.feedDetailRefresh.isRefreshing = false
        super.onDestroyView()
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission pairs the thread's feedback (null on failure) with its list of ConfigPair.
        // A null feedback only switches to the error state and leaves the rows untouched.
        disposables.add(valueOf(viewModel.detailResult, viewModel.detailResult)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val binding = binding as FeedDetailBinding
                val feedback = it.first
                if (feedback == null) {
                    stateHelper?.showError()
                    return@subscribe
                }
                stateHelper?.showContent()
                // refreshOrAppend decides whether the new rows replace the list or are added after
                // the existing ones.
                if (viewModel.refreshOrAppend) {
                    adapter.setNewData(buildItems(it.second, viewModel.hasHeader()))
                } else {
                    adapter.addData(buildItems(it.second, viewModel.hasHeader()))
                }
                // A thread that does not open with the feedback gets it as a header on top of the
                // new list; an appended page keeps the header it has.
                if (viewModel.refreshOrAppend && !viewModel.hasHeader()) {
                    val item = ChatItem.Header(it.first!!)
                    adapter.addData(0, item)
                }
                adapter.loadMoreComplete()
                // An empty page ends loading with the default footer, even when isNoMore is also
                // set. Only a non-empty page with isNoMore passes true.
                when {
                    it.second.isEmpty() -> {
                        adapter.loadMoreEnd()
                    }
                    viewModel.isNoMore -> {
                        adapter.loadMoreEnd(true)
                    }
                }
                binding.feedDetailRefresh.isRefreshing = false
            })

        val binding = binding as FeedDetailBinding

        binding.toolbar.title = getString(R.string.feed_back_detail_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp)
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        binding.feedDetailList.layoutManager = LinearLayoutManager(requireContext())
        binding.feedDetailList.adapter = adapter
        // Every pull-to-refresh gesture triggers fetchData(true).
        SwipeRefreshObservable(binding.feedDetailRefresh)
            .doOnNext {
                viewModel.fetchData(true)
            }.subscribe()

        binding.feedDetailRefresh.setScollUpChild(binding.feedDetailList)

        // A label of 9 or more characters is drawn at 10sp and a shorter one at 12sp.
        if (binding.feedReplySubmit.text.length >= 9) {
            binding.feedReplySubmit.textSize = 10f
        } else {
            binding.feedReplySubmit.textSize = 12f
        }

        binding.feedReplySubmit.setOnClickListener {
            // The reply form takes this thread's id; the thread screen gives way to it (the action pops it).
            findNavController().navigate(R.id.action_feedBackDetailFragment_to_submitFeedBackFragment, bundleOf("feed_id" to feedbackId, "reply" to true))
        }

        val helper = DefaultStateHelper(binding.feedDetailStatus)
        helper.bindLifecycle(viewLifecycleOwner)
        helper.setEmptyContent(
            R.drawable.img_list_empty_state,
            getString(R.string.there_is_nothing)
        )
        // The error-with-retry view stays visible until an emission with a non-null feedback calls
        // showContent.
        helper.showErrorWithRetry(getString(R.string.error_hint_text_common)) {
            viewModel.fetchData(true)
        }
        stateHelper = helper

        // The adapter's own load-more trigger is switched off here.
        adapter.setEnableLoadMore(false)

        adapter.setOnItemChildClickListener { _, view, position ->
            val index = when (view.id) {
                R.id.feedback_detail_image_1 -> {
                    0
                }
                R.id.feedback_detail_image_2 -> {
                    1
                }
                R.id.feedback_detail_image_3 -> {
                    2
                }
                R.id.feedback_detail_image_4 -> {
                    3
                }
                else -> {
                    -1
                }
            }
            // The row is read by the clicked position. The index must also fall within that row's
            // image list, e.g. index 2 on a row with 2 images opens nothing.
            when (val item = adapter.data[position]) {
                is ChatItem.Header -> {
                    if (index in item.feedback.feedImages.indices) {
                        BigImageActivity.bigImage(
                            requireContext(),
                            view as ImageView,
                            toStringArray(item.feedback.feedImages), index
                        )
                    }
                }
                is ChatItem.Reply -> {
                    if (index in item.reply.replyImages.indices) {
                        BigImageActivity.bigImage(
                            requireContext(),
                            view as ImageView,
                            toStringArray(item.reply.replyImages), index
                        )
                    }
                }
                is ChatItem.UserReply -> {
                    if (index in item.userReply.feedImages.indices) {
                        BigImageActivity.bigImage(
                            requireContext(),
                            view as ImageView,
                            toStringArray(item.userReply.feedImages), index
                        )
                    }
                }
            }
        }
    }

    /**
     * A pair's second becomes a Header only if it is the first row added and withHeader is true,
     * otherwise a UserReply. The pair's first always follows it as a Reply, and null halves are
     * skipped. With withHeader true, [(r1, f1), (r2, f2)] gives Header(f1), Reply(r1),
     * UserReply(f2), Reply(r2).
     */
    private fun buildItems(
        data: List<ConfigPair>,
        withHeader: Boolean
    ): List<ChatItem> {
        val items = ArrayList<ChatItem>()
        data.forEach {
            it.second?.run {
                if (items.isEmpty() && withHeader) {
                    items.add(ChatItem.Header(this))
                } else {
                    items.add(ChatItem.UserReply(this))
                }
            }
            it.first?.run {
                items.add(ChatItem.Reply(this))
            }
        }
        return items
    }

    /**
     * Copies the list element by element into an array of the same size, e.g. 3 URLs give a 3-slot
     * array with no null entries.
     */
    private fun toStringArray(list: List<String>): Array<String?> {
        val result = arrayOfNulls<String>(list.size)
        for (i in result.indices) {
            result[i] = list[i]
        }
        return result
    }
}
