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
import app.decoration.SpacingDecoration
import app.listeners.VideoPlayerViewModel
import app.rx.RxSubjects
import com.lorsania.app.R
import com.lorsania.app.fragments.video.index.CatalogController
import com.lorsania.app.fragments.video.index.CatalogTopController
import group.video.common.widgets.DefaultStateHelper
import java.util.concurrent.TimeUnit

class CatalogFragment : DialogFragment() {

    @JvmField var scrollSyncEnabled = true

    @JvmField var pendingScroll = false

    @JvmField var pendingPosition = 0

    /**
     * Falls back to "0" when the argument is missing. The view-model factories call toInt() on
     * this value, so a present but non-numeric argument throws NumberFormatException.
     */
    val bookId: String by lazy {
        arguments?.getString("book_id")?: "0"
    }

    /**
     * ChapterIdMatcher compares this string with chapter.id.toString(), so it must be the plain
     * decimal form of the id.
     */
    val chapterId: String by lazy { arguments?.getString("chapter_id") ?: "0" }

    private val disposables = ii.b_2()

    lateinit var binding: CatalogPageBinding

    private var stateHelper: DefaultStateHelper? = null

    /**
     * Scoped to this fragment. ViewModelProvider uses the factory only when no instance exists
     * yet, so a later bookId would not replace the first one.
     */
    private val viewModel: CatalogViewModel by lazy {
        ViewModelProvider(this, CatalogViewModel.ViewModelFactory(bookId.toInt()))
            .get(CatalogViewModel::class.java)
    }

    /**
     * Scoped to the parent fragment, so playback state is shared with it. requireParentFragment
     * throws if this dialog is not hosted by a fragment.
     */
    val playViewModel by lazy {
        ViewModelProvider(requireParentFragment(), factory = VideoPlayerViewModel.VideoPlayerViewModelFactory(bookId.toInt())).get(VideoPlayerViewModel::class.java)
    }

    private val catalogController by lazy {
        CatalogController(chapterId).apply {
            setItemClickedListener(ChapterClickAction(this@CatalogFragment))
        }
    }

    val topController by lazy {
        CatalogTopController().apply {
            setTopClickedListener(TopPageSelectListener(this@CatalogFragment, this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment attaches the returned view itself.
        binding = CatalogPageBinding.bind(layoutInflater.inflate(R.layout.video_index_frag, container, false))
        return binding.root
    }

    override fun onDestroyView() {
        disposables.f()
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        if (!ak.m_2.A(bookId)) {
            // The request is registered with the view model's disposables, not this fragment's,
            // and it is issued again on every resume.
            viewModel.let { viewModel ->
                viewModel.disposables.b(ui.d_2(viewModel.chapterRepository.fetchChapterContent(viewModel.bookId), EventHandler(viewModel,6)).q())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Full width, 70% of the height; on a 2000 px tall screen the dialog is 1400 px. This runs
        // after super.onStart so the dialog's window is already set up.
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
            // GridSpacingDecoration reads its span count from this manager, so the offsets always
            // match these 3 columns.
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
                        // Top entries are 24 apart, with no extra space at either end.
                        itemSpacing = 24
                        edgeSpacing = 0
                    }
                )
            )

        }
        val rightImageObserver = oi.i_2(FragmentCallback(this, 1))
        he.a_2(binding.videoCollectionRightImage)
            .u(300, TimeUnit.MILLISECONDS)
            .b(rightImageObserver)
        val addToLibObserver = oi.i_2(FragmentListener(this, 1))
        he.a_2(binding.videoAddToLib)
            .u(300, TimeUnit.MILLISECONDS)
            .b(addToLibObserver)
        disposables.e(rightImageObserver, addToLibObserver)

        val chaptersObserver = oi.i_2(FragmentListener(this, 0))
        RxSubjects.asObservable(viewModel.chapters, viewModel.chapters).p(hi.a_2.b())
            .b(ti.g_2.a_2(chaptersObserver, FragmentCallback(this, 0), mi.a_2.d, mi.a_2.c, mi.a_2.c))
        disposables.b(chaptersObserver)
        disposables.b(ti.g_2(RxSubjects.asObservable(viewModel.pageInfo, viewModel.pageInfo).p(hi.a_2.b()), EventHandler(this,7)).r())
        val progressObserver = oi.i_2(MultiCallback(this,7))
        RxSubjects.asObservable(playViewModel.progressSubject, playViewModel.progressSubject).p(hi.a_2.b())
            .b(progressObserver)
        val sourceObserver = oi.i_2(app.callbacks2.MultiCallback(this,8))
        RxSubjects.asObservable(playViewModel.sourceSubject, playViewModel.sourceSubject).p(hi.a_2.b())
            .b(sourceObserver)
        disposables.e(progressObserver, sourceObserver)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.FullscreenLoadingDialog)

    companion object {

        // Handles three cases: a target before the first visible child, a target among the visible
        // children, and a target past the last visible child. Only the last case sets
        // pendingScroll, and CatalogScrollListener calls this method again on the next idle.
        internal fun scrollToPosition(
            fragment: CatalogFragment,
            recyclerView: RecyclerView,
            position: Int
        ) {
            // With no children laid out, both getChildAt calls return null.
            val firstVisibleItem: Int = recyclerView.M(recyclerView.getChildAt(0))
            val lastVisibleItem: Int = recyclerView.M(recyclerView.getChildAt(recyclerView.childCount - 1))
            if (position < firstVisibleItem) {
                recyclerView.t0(position)
            } else {
                if (position <= lastVisibleItem) {
                    // Index of the target among the attached children; for example, first visible
                    // 12 and target 15 give child 3.
                    val movePosition: Int = position - firstVisibleItem
                    // Guards getChildAt against an index outside the attached children.
                    if (movePosition >= 0 && movePosition < recyclerView.childCount) {
                        val top: Int = recyclerView.getChildAt(movePosition).top
                        recyclerView.s0(0, top, false)
                    }
                } else {
                    // The target is not laid out yet; finish the scroll once the list is idle
                    recyclerView.t0(position)
                    fragment.pendingPosition = position
                    fragment.pendingScroll = true
                }
            }
        }
    }
}
