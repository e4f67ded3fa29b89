/*
 * Shows the user's reading history and library as a four-column Epoxy grid, backed by an
 * activity-scoped LibraryViewModel. Pull to refresh, error retry, resume and book removal are
 * pushed as LibraryIntent values into viewModel.intentSubject, while paging calls
 * viewModel.refreshCount() directly. Each LibraryViewState comes back on the main thread through
 * handleState. handleState updates the refresh spinner and status layout and passes successful
 * states to the Controller, which rebuilds its models. The controller exists only between
 * onViewCreated and onDestroyView.
 */
package com.lorsania.app.fragments.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actiondialog.BaseBindingFragment
import com.airbnb.epoxy.EpoxyController
import com.lorsania.app.R
import app.binding.LibraryListBinding
import ui.dialog.NormalDialog
import app.ui.epoxy.HistoryItemModel2
import app.ui.epoxy.HistoryMoreModel2
import app.ui.epoxy.LibraryEmptyModel
import app.ui.epoxy.LibraryItemModel2
import app.ui.epoxy.LibraryMoreCompleteModel
import epoxymodels.LibraryTitleModel
import epoxymodels.LoadMoreFailedModel
import epoxymodels.LoadMoreLoadingModel
import errors.ErrorMessageFormatter
import group.video.common.widgets.DefaultStateHelper
import viewmodel.HomeViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import navigation.navigateSafely
import app.listeners.VideoPlayerScreenArgs
import resource.ResourceStatus
import utils.ListUtils

class LibraryScreen : BaseBindingFragment<LibraryListBinding>() {
    companion object {
        const val INITIAL_PAGE = 0

        /**
         * Takes the screen explicitly and sets the refreshing flag before branching, so the
         * spinner follows every state, including Failure. Success also copies loadMoreState for
         * the scroll listener and sets hasLoaded, which lets later onResume calls send
         * ResumeIntent.
         */
        fun handleState(screen: LibraryScreen, state: LibraryViewState) {
            screen.binding.refreshLayout.isRefreshing = state.refreshing
            when (state.state) {
                is ResourceStatus.Success -> {
                    screen.stateHelper?.showContent()
                    // The controller is null after onDestroyView, so a state that arrives then
                    // only updates the status layout and fields.
                    screen.controller?.setScreen(state)
                    screen.hasLoaded = true
                    screen.loadMoreState = state.loadMoreState
                }

                is ResourceStatus.Loading -> {
                    screen.stateHelper?.showLoading()
                }

                is ResourceStatus.Failure -> {
                    screen.stateHelper?.showError()
                    val errorMsg = (state.state as ResourceStatus.Failure).let {
                        // The failure's code and message are formatted into text that is shown as
                        // a toast, on top of the error view.
                        ErrorMessageFormatter.format(screen.requireContext(), it.code, it.message)
                    }
                    ListUtils.showToast(screen.requireContext(), errorMsg)
                }

                else -> {}
            }
        }

    }


    /**
     * Activity-scoped, so this view model and its state outlive view recreation and are shared
     * with other fragments of the same activity.
     */
    val viewModel by activityViewModels<LibraryViewModel> { LibraryViewModel.LibraryViewModelFactory() }
    /**
     * Used only to switch tabs from the empty-library card.
     */
    private val libraryViewModel by activityViewModels<HomeViewModel> { HomeViewModel.RecommendViewModelFactory() }


    private var stateHelper: DefaultStateHelper? = null
    /**
     * Copy of the last successful state's loadMoreState; the scroll listener requests a page only
     * while it is 0.
     */
    internal var loadMoreState = 0

    /**
     * Stays false until the first Success state, so onResume sends nothing before data has ever
     * loaded.
     */
    private var hasLoaded = false
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the controller lets its models go with the destroyed view; callers reach it
        // with ?. and so skip it while it is null.
        controller = null
    }

    override fun onResume() {
        super.onResume()
        // On the first resume this is skipped, because onViewCreated already sent RefreshIntent.
        if (hasLoaded) {
            viewModel.intentSubject.onNext(LibraryIntent.ResumeIntent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The error view's retry sends the same RefreshIntent as pull to refresh, and the helper
        // is tied to the view lifecycle, not the fragment's.
        stateHelper = DefaultStateHelper(binding.statusLayout).apply {
            bindLifecycle(viewLifecycleOwner)
            setErrorContent(getString(R.string.error_hint_text_common)) {
                viewModel.intentSubject.onNext(LibraryIntent.RefreshIntent)
            }
        }
        controller = Controller()
        binding.libraryList.adapter = controller?.adapter
        // The grid has four spans, and each model's spanSizeOverride, read through the
        // controller's spanSizeLookup, sets its width: titles, library rows, the empty card and
        // footers take 4, while history tiles and the more tile take 1.
        binding.libraryList.layoutManager = GridLayoutManager(
            requireContext(),
            4
        ).apply {
            spanSizeLookup = controller?.spanSizeLookup
        }

        binding.libraryList.addItemDecoration(
            LibraryItemDecoration()
        )
        binding.refreshLayout.setOnRefreshListener {
            viewModel.intentSubject.onNext(LibraryIntent.RefreshIntent)
        }
        binding.libraryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (recyclerView.layoutManager is GridLayoutManager) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // A list holding a single item, such as only the empty card, never
                        // triggers paging.
                        if (binding.libraryList.adapter!!.itemCount > 1) {
                            val layoutManager =
                                recyclerView.layoutManager as GridLayoutManager
                            val lastVisibleItem =
                                layoutManager.findLastVisibleItemPosition()
                            // load the next page once the last item is visible and nothing is loading
                            if (layoutManager.itemCount == lastVisibleItem + 1
                                && loadMoreState == 0
                            ) {
                                // Example: with 12 items and last visible position 11, 11 + 1 ==
                                // 12, so the next page is requested; with loadMoreState 2 nothing
                                // happens until the failed footer's retry is tapped.
                                viewModel.refreshCount()
                            }
                        }
                    }
                }
            }
        })

        /** bind event. */
        val eventDisposable = viewModel.uiEventSubject.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { ListUtils.showToast(requireContext(), it.toString()) }
            .subscribe()

        // Observed on the main thread because handleState touches views and binding.
        val stateDisposable = viewModel.state.observeOn(AndroidSchedulers.mainThread())
            .doOnNext { handleState(this, it) }
            .subscribe()

        // Both subscriptions go into the base class's disposables instead of being held here.
        disposables.addAll(eventDisposable, stateDisposable)

        // Sent after both subscriptions are in place, so the states it produces reach handleState.
        viewModel.intentSubject.onNext(LibraryIntent.RefreshIntent)
    }


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibraryListBinding {
        return LibraryListBinding.bind(
            inflater.inflate(
                R.layout.frag_library_screen,
                container,
                false
            )
        )
    }

    private var controller: Controller? = null
    /**
     * Turns the latest LibraryViewState into Epoxy models: setScreen stores the state and requests
     * a build, and buildModels adds nothing until a state has been set.
     */
    inner class Controller : EpoxyController() {

        private var _screen: LibraryViewState? = null
        override fun buildModels() {
            val screen = _screen ?: return
            // The history section, with its title, tiles and more tile, appears only when there is
            // at least one entry.
            if (screen.history.isNotEmpty()) {
                val t1 = LibraryTitleModel()
                t1.id("library_title_history")
                t1.spanSizeOverride { _, _, _ -> 4 }
                t1.title(getString(R.string.library_history_title))
                add(t1)

                screen.history.forEachIndexed { index, readLogItem ->
                    add(HistoryItemModel2().apply {
                        // Ids derived from bookId let Epoxy match the same entry across rebuilds
                        // instead of rebinding by position.
                        id("library_history_item_${readLogItem.bookId}")
                        spanSizeOverride { _, _, _ -> 1 }
                        history(readLogItem)
                        setRealPosition(index)
                        // Tapping a history tile opens the video player at the book and chapter
                        // that entry records.
                        setListener {
                            this@LibraryScreen.findNavController().navigate(
                                R.id.action_to_videoPlayerScreen,
                                VideoPlayerScreenArgs(it.bookId.toString(), it.chapterId.toString()).toBundle()
                            )
                        }
                    })
                }

                // With three or more entries a one-span more tile follows; for example, three
                // history tiles plus the more tile fill exactly one four-span row.
                if (screen.history.size >= 3) {
                    add(HistoryMoreModel2().apply {
                        id("library_history_more")
                        spanSizeOverride { _, _, _ -> 1 }
                        setCallback {
                            this@LibraryScreen.findNavController()
                                .navigateSafely(R.id.action_mainScreen_to_historyScreen, null)
                        }
                    })
                }
            }


            // An empty library gets a full-width card instead of the title, items and footer; its
            // action asks HomeViewModel to select tab 1.
            if (screen.library.isEmpty()) {
                add(LibraryEmptyModel().apply {
                    id("library_empty")
                    spanSizeOverride { _, _, _ -> 4 }
                    setCallback {
                        libraryViewModel.selectTab(1)
                    }
                })
            } else {
                val t1 = LibraryTitleModel()
                t1.id("library_title_library")
                t1.spanSizeOverride { _, _, _ -> 4 }
                t1.title(getString(R.string.library_mine_title))
                add(t1)
                screen.library.forEach { lib ->
                    add(LibraryItemModel2().apply {
                        id("library_library_item_${lib.id}")
                        spanSizeOverride { _, _, _ -> 4 }
                        library(lib)
                        // Unlike history tiles, this opens the player with only the book id.
                        setOnAddClick {
                            this@LibraryScreen.findNavController().navigateSafely(
                                R.id.action_to_videoPlayerScreen,
                                VideoPlayerScreenArgs(it.id).toBundle()
                            )
                        }
                        setOnRemoveClick {
                            // Removal first asks for confirmation in a NormalDialog shown on
                            // childFragmentManager, and the RemoveBookIntent carries the tapped
                            // item's id.
                            NormalDialog.factory.create(
                                getString(R.string.tips),
                                getString(R.string.library_remove_des),
                                getString(R.string.library_remove),
                                getString(R.string.cancel)
                            ).apply {
                                onCancelAction = {
                                    viewModel.intentSubject.onNext(LibraryIntent.RemoveBookIntent(it.id))
                                }
                            }
                                .show(childFragmentManager, "delete_book_dialog")
                        }
                    })
                }


                // The footer follows loadMoreState: 0 and 1 show a loading row, 2 a failed row
                // whose retry calls refreshCount like the scroll listener, and 3 a complete row;
                // any other value adds no footer.
                when (screen.loadMoreState) {
                    0, 1 -> add(
                        LoadMoreLoadingModel().apply {
                            id("library_load_more_loading")
                            spanSizeOverride { _, _, _ -> 4 }
                        }
                    )

                    2 -> add(
                        LoadMoreFailedModel().apply {
                            id("library_load_more_failed")
                            spanSizeOverride { _, _, _ -> 4 }
                            setOnRetryClick {
                                viewModel.refreshCount()
                            }
                        }
                    )

                    3 -> add(
                        LibraryMoreCompleteModel().apply {
                            id("library_load_more_complete")
                            spanSizeOverride { _, _, _ -> 4 }
                        }
                    )
                }
            }
        }


        /**
         * Called from handleState on each Success state; requestModelBuild makes Epoxy run
         * buildModels again against the stored state.
         */
        fun setScreen(screen: LibraryViewState) {
            _screen = screen
            requestModelBuild()
        }
    }

}
