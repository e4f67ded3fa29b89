/*
 * Turns library intents into one stream of view states. Resume and refresh load the history strip
 * together with the first shelf page, load-more fetches the page after a given offset, and remove
 * calls the repository with a book id and then reloads. Each stream yields actions, reduce folds
 * the merged actions from a default LibraryViewState, and only changed states reach stateSubject.
 */
package com.lorsania.app.fragments.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import mappers.ModelMappers
import api.service.ComicApi
import app.model.LibraryBook
import app.model.ReadLogItem
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import locator.AppLocale
import app.mvi.BaseViewModel
import resource.ResourceStatus

class LibraryViewModel(val repository: ComicApi) :
    BaseViewModel<LibraryViewState, LibraryIntent, LibraryEffect>() {

    init {
        // switchMap drops a load still in flight when another resume arrives, so only the latest
        // reply is reduced.
        val loads = intentSubject.filter { it is LibraryIntent.ResumeIntent }.switchMap { load() }

        // Refresh goes out first, so the state shows refreshing until the reload's result or
        // failure clears it.
        val refreshes = intentSubject.filter { it is LibraryIntent.RefreshIntent }
            .switchMap { load().startWith(LibraryAction.Refresh) }

        // concatMap runs page requests one at a time in arrival order, so pages are appended in
        // the order they were requested.
        val moreLoads = intentSubject.filter { it is LibraryIntent.LoadMoreIntent }
            .map { (it as LibraryIntent.LoadMoreIntent).index }
            .concatMap { loadMore(it) }

        val bookActions = intentSubject.filter { it is LibraryIntent.RemoveBookIntent }
            .map { (it as LibraryIntent.RemoveBookIntent).id }
            .concatMap { remove(it) }

        // Every stream's actions are folded into one view state, starting from the defaults
        val reduceFlowable = Observable.merge(loads, refreshes, moreLoads, bookActions)
            .scan(LibraryViewState(), ::reduce)

        // Data-class equality drops states that an action left unchanged, such as those from any
        // action reduce does not match.
        val disposable: Disposable = reduceFlowable.distinctUntilChanged().subscribe(stateSubject::onNext)

        disposables.add(disposable)
    }

    /** The history strip (three entries) and the first shelf page, together. */
    private fun load(): Observable<LibraryAction> =
        Single.zip(repository.fetchGenres(3), repository.fetchRankedBooks(0)!!) { history, library ->
            LibraryAction.HistoryLoaded(history.filterNotNull(), library.filterNotNull()) as LibraryAction
        }.onErrorReturn(::failure).toObservable()

    /** The shelf page after the [offset] books already shown. */
    private fun loadMore(offset: Int): Observable<LibraryAction> =
        repository.fetchRankedBooks(offset)!!
            .map { LibraryAction.LibraryLoaded(it.filterNotNull()) as LibraryAction }
            .onErrorReturn { LibraryAction.ShowError(0, it.message.orEmpty()) }.toObservable()

    /** Takes the book off the shelf on the server, then reloads the library. */
    private fun remove(id: String): Observable<LibraryAction> =
        repository.fetchSearchResult(id)!!.toObservable().flatMap { load() }
            .onErrorReturn(::failure)

    /**
     * Any throwable becomes a ShowFailure carrying the code and text that ModelMappers.errorModel
     * gives for it.
     */
    private fun failure(error: Throwable): LibraryAction =
        ModelMappers.errorModel(error).let { LibraryAction.ShowFailure(it.code, it.desc) }

    /**
     * loadMoreState is 0 while the scroll listener may page, 2 after a failed page and 3 after an
     * empty one. For example, 20 books plus an empty LibraryLoaded keeps the 20 and sets 3; a
     * reload's HistoryLoaded with a non-empty shelf sets it back to 0.
     */
    private fun reduce(state: LibraryViewState, action: LibraryAction): LibraryViewState = when (action) {
        is LibraryAction.Refresh -> state.copy(refreshing = true)
        is LibraryAction.HistoryLoaded -> state.copy(
            state = ResourceStatus.Success, refreshing = false, history = action.history,
            library = action.library, loadMoreState = if (action.library.isEmpty()) 3 else 0
        )
        // A further page is appended; an empty one ends the list.
        is LibraryAction.LibraryLoaded -> state.copy(
            library = state.library + action.library, loadMoreState = if (action.library.isEmpty()) 3 else 0
        )
        is LibraryAction.ShowError -> state.copy(loadMoreState = 2)
        is LibraryAction.ShowFailure -> state.copy(
            state = ResourceStatus.Failure(action.code, action.desc), refreshing = false
        )
        else -> state
    }

    class LibraryViewModelFactory : ViewModelProvider.Factory {
        /**
         * Every request gets a LibraryViewModel built on AppLocale.comicApi(), whatever modelClass
         * names, through an unchecked cast.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return LibraryViewModel(AppLocale.comicApi()) as T
        }
    }

    fun refreshCount() {
        // The next offset is the number of books held now, or 0 when no state exists yet. With 20
        // shown, it sends LoadMoreIntent(20).
        val count = stateSubject.value?.library?.size ?: 0
        intentSubject.onNext(LibraryIntent.LoadMoreIntent(count))
    }
}
