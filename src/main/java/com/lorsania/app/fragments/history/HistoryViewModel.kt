package com.lorsania.app.fragments.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import data.HistoryRepository
import data.LocalStore
import di.Injector
import app.mvi.BaseViewModel
import io.reactivex.Observable as Stream
import state.LoadState

class HistoryViewModel(
    val repository: HistoryRepository,
    val localStore: LocalStore
) : BaseViewModel<HistoryViewState, HistoryAction, HistoryEvent>() {

    @JvmField val eventSubject = uiEventSubject

    class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return HistoryViewModel(Injector.historyRepository(), Injector.localStore()) as T
        }
    }

    fun refresh() {
        // This asks for the page stored in next. Before any state exists it asks for page 0, which
        // replaces the list instead of appending.
        intentSubject.onNext(HistoryAction.PageChanged(stateSubject.value?.next ?: 0))
    }

    init {
        // switchMap drops an earlier load still in flight when a newer Refresh or PageChanged
        // arrives, so only the latest page result reaches reduce. A pull marks refreshing first,
        // so its result (even an unchanged page or a failure) ends the spinner.
        val refreshes = intentSubject
            .filter { it is HistoryAction.RefreshPage || it is HistoryAction.LoadFirstPage }
            .switchMap { if (it is HistoryAction.RefreshPage) loadPage(0).startWith(HistoryAction2.Refresh) else loadPage(0) }
        val pages = intentSubject
            .filter { it is HistoryAction.PageChanged }
            .switchMap { loadPage((it as HistoryAction.PageChanged).page) }
        // A removal deletes the entry, then reloads the first page without it. A failed delete
        // leaves the list as it is (Warned) and does not end the state stream.
        val removals = intentSubject
            .filter { it is HistoryAction.RemoveItem }
            .map { it as HistoryAction.RemoveItem }
            .concatMap { localStore.deleteHistory(it.itemId.toInt(), false).toObservable().switchMap { loadPage(0) }.onErrorReturn { HistoryAction2.Warned(0, it.message.orEmpty()) } }
        val openings = intentSubject
            .filter { it is HistoryAction.OpenBook }
            .map { it as HistoryAction.OpenBook }
            .switchMap { openBook(it.bookId) }
        // concatMap keeps toasts in the order they were sent.
        val toasts = intentSubject
            .filter { it is HistoryAction.Toast }
            .map { it as HistoryAction.Toast }
            .concatMap { toast(it) }
        // scan starts from a default HistoryViewState. distinctUntilChanged stops equal states
        // from being published again.
        val disposable = Stream.merge(listOf(refreshes, pages, openings, toasts, removals))
            .scan(HistoryViewState(), ::reduce)
            .distinctUntilChanged()
            .doOnNext(stateSubject::onNext)
            .subscribe()
        disposables.add(disposable)
    }

    private fun loadPage(page: Int): Stream<HistoryAction2> =
        repository.history(page)
            .map<HistoryAction2> {
                // Page 0 replaces the history and any other page is appended.
                if (page == 0) {
                    HistoryAction2.Loaded(it.list, it.next)
                } else {
                    HistoryAction2.Appended(it.list, it.next)
                }
            }
            .onErrorReturn { HistoryAction2.Failed(0, it.message.orEmpty()) }

    private fun openBook(bookId: String): Stream<HistoryAction2> =
        repository.open(bookId).map<HistoryAction2> { HistoryAction2.OpenBook(bookId) }

    private fun toast(action: HistoryAction.Toast): Stream<HistoryAction2> =
        Stream.just<HistoryAction2>(HistoryAction2.Toast2(action.desc))

    private fun reduce(lastState: HistoryViewState, change: HistoryAction2): HistoryViewState =
        when (change) {
            is HistoryAction2.Appended -> {
                lastState.copy(
                    next = change.count, history = lastState.history + change.history,
                    // The repository answers the same page again when there is no next one.
                    loadMoreState = if (change.count > lastState.next) 0 else 3
                )
            }
            is HistoryAction2.Loaded -> {
                lastState.copy(
                    state = LoadState.Normal,
                    refreshing = false,
                    next = change.count,
                    history = change.history,
                    loadMoreState = if (change.count > 0) 0 else 3
                )
            }
            is HistoryAction2.Refresh -> {
                lastState.copy(
                    refreshing = true
                )
            }
            is HistoryAction2.Failed -> {
                // A failure clears refreshing and shows the retry footer (a finished list keeps its
                // end footer). Loaded history and next stay as they were; the footer's retry asks for next.
                lastState.copy(
                    refreshing = false,
                    loadMoreState = if (lastState.loadMoreState == 3) 3 else 2
                )
            }
            is HistoryAction2.Warned -> {
                lastState.copy(
                    state = LoadState.Normal
                )
            }
            is HistoryAction2.Back -> {
                lastState
            }
            is HistoryAction2.Retry -> {
                lastState.copy(
                    state = LoadState.Normal
                )
            }
            else -> {
                lastState
            }
        }
}
