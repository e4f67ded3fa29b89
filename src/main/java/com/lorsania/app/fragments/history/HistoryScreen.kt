/*
 * Shows the history list as an Epoxy list driven by HistoryViewModel in a one-way loop. User input
 * goes into intentSubject as HistoryAction values, and view states and UI events come back as
 * streams observed on the main thread. handleState applies each state to the refresh indicator,
 * the status layout and the controller, which rebuilds the rows plus a footer chosen by
 * loadMoreState. The first page is requested only after both streams are subscribed, so the screen
 * is already listening when results arrive.
 */
package com.lorsania.app.fragments.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.VideoPlayerScreenArgs
import app.actiondialog.BaseBindingFragment
import com.airbnb.epoxy.EpoxyController
import com.lorsania.app.R
import app.binding.HistoryListBinding
import errors.ErrorMessageFormatter
import group.video.common.widgets.DefaultStateHelper
import items.HistoryItemModel
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.epoxy.LibraryMoreCompleteModel
import epoxymodels.LoadMoreFailedModel
import epoxymodels.LoadMoreLoadingModel
import state.LoadState
import utils.ListUtils
import dimens.Dimens

class HistoryScreen : BaseBindingFragment<HistoryListBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HistoryListBinding = HistoryListBinding.bind(
        inflater.inflate(R.layout.fragment_history_screen, container, false)
    )

    /**
     * Footer state copied from the last Success or Normal state; it stays 0 until then.
     */
    var loadMoreState: Int = 0
    val viewModel: HistoryViewModel by viewModels { HistoryViewModel.ViewModelFactory() }

    var stateHelper: DefaultStateHelper? = null
    var controller: Controller? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Retrying from the error layout sends the same RefreshPage action as pull-to-refresh.
            stateHelper = DefaultStateHelper(binding.statusLayout).apply {
                bindLifecycle(viewLifecycleOwner)
                setErrorContent(
                    getString(R.string.error_hint_text_common)
                ) { viewModel.intentSubject.onNext(HistoryAction.RefreshPage) }
            }
            controller = Controller()
            list.run {
                adapter = controller?.adapter
                layoutManager = LinearLayoutManager(requireContext())
                // The 20 dp gap is converted to pixels before it is set as item spacing.
                setItemSpacingPx(Dimens.dpToPx(20))
            }

            refresh.setOnRefreshListener { viewModel.intentSubject.onNext(HistoryAction.RefreshPage) }
            toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

            list.addOnScrollListener(HistoryScrollListener(this@HistoryScreen))
        }

        // Only Message events are acted on, and their code and description go through the same
        // formatter as load failures.
        val uiDisposable = viewModel.uiEventSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (event is HistoryEvent.Message) {
                    ListUtils.showToast(requireContext(), ErrorMessageFormatter.format(requireContext(), event.code, event.desc))
                }
            }

        val dataDisposable = viewModel.state.observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleState(this, it) }

        disposables.addAll(uiDisposable, dataDisposable)
        viewModel.intentSubject.onNext(HistoryAction.LoadFirstPage)
    }

    companion object {
        const val DEFAULT_INT: Int = 0

        // Applies a view state from the view model to the refresh indicator, status layout and list.
        @JvmStatic
        fun handleState(screen: HistoryScreen, viewState: HistoryViewState) {
            screen.binding.refresh.isRefreshing = viewState.refreshing
            // Loading only switches the status layout and leaves the built list and loadMoreState
            // as they are; Failure also shows a toast with the formatted code and message.
            when(val state = viewState.state) {
                // Normal is a loaded list as it stands.
                is LoadState.Success, LoadState.Normal -> {
                    screen.stateHelper?.showContent()
                    screen.controller?.setScreen(viewState)
                    screen.loadMoreState = viewState.loadMoreState
                }
                is LoadState.Loading -> {
                    screen.stateHelper?.showLoading()
                }
                is LoadState.Failure -> {
                    screen.stateHelper?.showError()
                    val context = screen.requireContext()
                    val message = ErrorMessageFormatter.format(context, state.code, state.message)
                    ListUtils.showToast(screen.requireContext(), message)
                }
            }
        }
    }

    inner class Controller : EpoxyController() {
        /**
         * This stays null until the first setScreen, so a build before then produces no rows.
         */
        private var _screen: HistoryViewState? = null

        override fun buildModels() {
            val screen = _screen ?: return
            screen.history.forEach {
                add(
                    HistoryItemModel()
                        .id("history_historyListItem_${it.bookId}")
                        .item(it)
                        .onItemClick { item ->
                            val args = VideoPlayerScreenArgs(
                                videoId = item.bookId.toString(),
                                episodeId = item.chapterId.toString()
                            )
                            this@HistoryScreen.findNavController()
                                .navigate(R.id.action_to_videoPlayerScreen, args.toBundle(), null)
                        }
                        .onDeleteClick { item ->
                            viewModel.intentSubject.onNext(HistoryAction.RemoveItem(item.bookId.toString()))
                        }
                )
            }

            // loadMoreState picks the footer: 3 adds the end-of-list row, 0 or 1 a loading row,
            // and 2 a failure row whose retry calls viewModel.refresh(); any other value adds no
            // footer. For example, a state of 2 shows the retry row below the items.
            when (screen.loadMoreState) {
                3 -> {
                    add(
                        LibraryMoreCompleteModel()
                            .id("history_load_more_complete")
                    )
                }

                0, 1 -> {
                    add(
                        LoadMoreLoadingModel()
                            .id("history_load_more_loading")
                    )
                }

                2 -> {
                    add(
                        LoadMoreFailedModel()
                            .id("history_load_more_failed")
                            .onRetryClick {
                                viewModel.refresh()
                            }
                    )
                }
            }
        }

        /**
         * Each call replaces the whole view state, and requestModelBuild then rebuilds every model
         * from it.
         */
        fun setScreen(screen: HistoryViewState) {
            _screen = screen
            requestModelBuild()
        }
    }
}
