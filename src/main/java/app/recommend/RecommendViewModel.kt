/*
 * Loads one page of books and publishes it as a Resource through results: a success with null
 * entries dropped, or an error. Observers reach it only through observeResult, which hides the
 * subject. Every request is held in disposables, so resetApi can drop requests still running and
 * onCleared ends them. The nested factory builds the model over a ChannelRepository on
 * AppLocale.store.
 */
package app.recommend

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.TagApi
import app.account.ChannelRepository
import app.model.Book
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import locator.AppLocale
import resource.Resource

/**
 * The first page of the feed's "you may also like" books, reloaded by a pull-to-refresh. Later pages
 * come from HomeLoadMoreListener. After a full refresh scrollToTopSubject emits 1 so the feed
 * returns to its top.
 */
class RecommendViewModel(private val repository: TagApi) : ViewModel() {
    /**
     * A PublishSubject, so a view that subscribes after a load has finished misses that result.
     */
    private val results = PublishSubject.create<Resource<List<Book>>>()
    private val disposables = CompositeDisposable()
    val scrollToTopSubject: PublishSubject<Int> = PublishSubject.create()

    fun observeResult(): Observable<Resource<List<Book>>> = results.hide()

    /** Drops any page request still running, so an older answer cannot land after the refresh. */
    fun resetApi() {
        disposables.clear()
    }

    fun loadData(isRefresh: Boolean, shouldRefreshAll: Boolean) {
        // The arguments are fixed (0, null, 10 and an empty string), so every call sends the same
        // request whatever the flags say. The !! throws if fetchTagBooks returns null.
        disposables.add(
            repository.fetchTagBooks(0, null, 10, "")!!
                .map { Resource.success(it.filterNotNull()) }
                .onErrorReturn { Resource.error(it) }
                .subscribe { result ->
                    results.onNext(result)
                    // Only a refresh that also asked for everything emits 1. A plain refresh or a
                    // non-refresh load keeps the scroll position.
                    if (isRefresh && shouldRefreshAll) scrollToTopSubject.onNext(1)
                }
        )
    }

    /**
     * dispose, unlike the clear in resetApi, also disposes anything added later, so a loadData
     * after this point never delivers.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Ignores modelClass and always builds a RecommendViewModel. A caller asking for another class
     * gets a ClassCastException where it uses the result.
     */
    class RecommendViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RecommendViewModel(ChannelRepository(AppLocale.store)) as T
    }
}
