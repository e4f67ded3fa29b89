/*
 * Shows a book's chapter catalog in a bottom-anchored dialog: a three-column grid of chapters and
 * a horizontal row of page tabs, each tab covering 30 chapters. Chapter and page data come from
 * CatalogViewModel subjects, and playback progress and source come from the parent fragment's
 * VideoPlayerViewModel. All view subscriptions are collected in one CompositeDisposable that
 * onDestroyView disposes. The grid and the tabs stay in step through scrollSyncEnabled,
 * pendingScroll and pendingPosition: TopPageSelectListener clears the sync flag and calls
 * scrollToPosition, which may leave a pending scroll, and CatalogScrollListener either finishes
 * that scroll or re-selects the tab whenever the grid goes idle.
 */
package app.catalog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.CatalogPageBinding
import app.callbacks.MultiCallback
import app.callbacks2.ClickDispatcher
import app.click.EventHandler
import decoration.SpacingDecoration
import app.listeners.VideoPlayerViewModel
import app.ui.clicks.ViewClickObservable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable
import com.lorsania.app.R
import com.lorsania.app.fragments.video.index.CatalogController
import com.lorsania.app.fragments.video.index.CatalogTopController
import group.video.common.widgets.DefaultStateHelper
import java.util.concurrent.TimeUnit

class CatalogFragment : DialogFragment() {

    /**
     * While true, each idle state of the grid moves the tab selection to match it. A tab click
     * clears it so that the scroll it causes does not re-select a tab, and the next idle state
     * sets it back.
     */
    @JvmField var scrollSyncEnabled = true

    /**
     * Set by scrollToPosition when the target lies below the last laid-out child, so that the next
     * idle state scrolls again to pendingPosition.
     */
    @JvmField var pendingScroll = false

    @JvmField var pendingPosition = 0

    /**
     * Falls back to "0" when there are no arguments or no "book_id". It must be numeric text,
     * because both view models parse it with toInt(), which throws NumberFormatException
     * otherwise.
     */
    val bookId: String by lazy {
        arguments?.getString("book_id")?: "0"
    }

    /**
     * Compared as text with each chapter's id in ChapterIdMatcher.
     */
    val chapterId: String by lazy { arguments?.getString("chapter_id") ?: "0" }

    val disposables = CompositeDisposable()

    lateinit var binding: CatalogPageBinding

    var stateHelper: DefaultStateHelper? = null

    /**
     * Scoped to this fragment, so it lives until the dialog is finished rather than only as long
     * as its view.
     */
    val viewModel: CatalogViewModel by lazy {
        ViewModelProvider(this, CatalogViewModel.ViewModelFactory(bookId.toInt()))
            .get(CatalogViewModel::class.java)
    }

    /**
     * Scoped to the parent fragment, so this dialog shares the player state with it.
     * requireParentFragment() throws if the dialog is not hosted by a fragment.
     */
    val playViewModel by lazy {
        ViewModelProvider(requireParentFragment(), factory = VideoPlayerViewModel.VideoPlayerViewModelFactory(bookId.toInt())).get(VideoPlayerViewModel::class.java)
    }

    val catalogController by lazy {
        CatalogController(chapterId).apply {
            itemClickedListener = ChapterClickAction(this@CatalogFragment)
        }
    }

    val topController by lazy {
        CatalogTopController().apply {
            topClickedListener = TopPageSelectListener(this@CatalogFragment, this)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The listeners read binding, so it has to be set here before any of them runs.
        binding = CatalogPageBinding.bind(layoutInflater.inflate(R.layout.video_index_frag, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        disposables.dispose()
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        if (bookId.isNotBlank()) {
            // The request is held in the view model's disposables, so it outlives this view. Every
            // resume starts a new one, errors are swallowed by the empty handler, and the !!
            // throws if fetchChapterContent returns null.
            viewModel.let { viewModel ->
                viewModel.disposables.add(viewModel.chapterRepository.fetchChapterContent(viewModel.bookId)!!.subscribeOn(Schedulers.io()).doOnSuccess(EventHandler(viewModel,6)).subscribe({ }, { }))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Full screen width by 70% of the height; for example, a 2000 px tall screen gives a 1400
        // px dialog.
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels,
            (resources.displayMetrics.heightPixels * 0.7).toInt()
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        stateHelper = DefaultStateHelper(binding.indexListState)
            .apply {
                bindLifecycle(viewLifecycleOwner)
                setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
                setErrorContent(getString(R.string.something_went_wrong), ClickDispatcher(this@CatalogFragment,5))
            }
        binding.catalogPageList.apply {
            itemAnimator = null
            // GridSpacingDecoration reads this span count of 3 to work out which column an item is
            // in.
            layoutManager = GridLayoutManager(requireContext(), 3)
            addItemDecoration(GridSpacingDecoration())
            addOnScrollListener(CatalogScrollListener(this@CatalogFragment, this))
            adapter = catalogController.adapter
        }

        binding.catalogTopList.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = topController.adapter
            addItemDecoration(
                SpacingDecoration(
                    SpacingDecoration.Builder().apply {
                        firstSpacing = 24
                        leftSpacing = 0
                    }
                )
            )

        }
        // throttleFirst lets only the first click in each 300 ms window through, so a double tap
        // counts once.
        val rightImageObserver = ViewClickObservable(binding.collectionRightImage)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(FragmentCallback(this, 1))
        val addToLibObserver = ViewClickObservable(binding.addToLibText)
            .throttleFirst(300, TimeUnit.MILLISECONDS)
            .subscribe(FragmentListener(this, 1))
        disposables.addAll(rightImageObserver, addToLibObserver)

        // BehaviorSubject replays its latest list on subscribe, so a new view gets the current
        // chapters at once. Delivery happens on the main thread.
        val chaptersObserver = viewModel.chapters.hide().observeOn(AndroidSchedulers.mainThread())
            .doOnNext(FragmentCallback(this, 0))
            .subscribe(FragmentListener(this, 0))
        disposables.add(chaptersObserver)
        disposables.add(viewModel.pageInfo.hide().observeOn(AndroidSchedulers.mainThread()).doOnNext(EventHandler(this,7)).subscribe())
        // These streams come from the player view model shared with the parent fragment.
        val progressObserver = playViewModel.progressSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe(MultiCallback(this,7))
        val sourceObserver = playViewModel.sourceSubject.hide().observeOn(AndroidSchedulers.mainThread())
            .subscribe(app.callbacks2.MultiCallback(this,8))
        disposables.addAll(progressObserver, sourceObserver)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.FullscreenLoadingDialog)

    companion object {

        // Handles three cases. Take first visible 12 and last visible 20. A target of 5 jumps
        // there directly. A target of 15 gives movePosition 3, and the list smooth-scrolls by that
        // child's top, which brings it to the top. A target of 60 jumps and then marks a pending
        // scroll, because the target's child does not exist yet to align.
        internal fun scrollToPosition(
            fragment: CatalogFragment,
            recyclerView: RecyclerView,
            position: Int
        ) {
            val firstVisibleItem: Int = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0))
            val lastVisibleItem: Int = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.childCount - 1))
            if (position < firstVisibleItem) {
                recyclerView.scrollToPosition(position)
            } else {
                if (position <= lastVisibleItem) {
                    val movePosition: Int = position - firstVisibleItem
                    if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                        val top: Int = recyclerView.getChildAt(movePosition).top
                        recyclerView.smoothScrollBy(0, top)
                    }
                } else {
                    // The target is not laid out yet; finish the scroll once the list is idle
                    recyclerView.scrollToPosition(position)
                    fragment.pendingPosition = position
                    fragment.pendingScroll = true
                }
            }
        }
    }
}
