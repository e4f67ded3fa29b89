/*
 * Keeps the loaded feedback in one growing list: offset 0 replaces it and later offsets append.
 * Each change publishes a copy through the BehaviorSubject, so a late subscriber still gets the
 * latest state.
 */
package feedback

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.BookApi
import app.model.FeedItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import locator.AppLocale
import resource.Resource

/**
 * The user's own feedback list, loaded page by page from an offset. [feedResult] always carries
 * the whole list loaded so far; a failed load carries no list.
 */
class UserFeedBackViewModel(private val repository: BookApi) : ViewModel() {
    val feedResult: BehaviorSubject<Resource<List<FeedItem?>>> = BehaviorSubject.create()
    /**
     * Changed only in the subscribe callback. Published values are new ArrayLists, so observers
     * never see later changes.
     */
    private val items = ArrayList<FeedItem?>()
    private val disposables = CompositeDisposable()

    /** When the list was last opened or refreshed, in milliseconds. */
    var lastViewTime = 0L
        private set

    init {
        loadFeedBack(0)
    }

    /** Loads the page at [offset]; 0 starts the list again, the default appends the next page. */
    fun loadFeedBack(offset: Int = items.size) {
        // A null request ends here without emitting.
        val request = repository.fetchComments(offset) ?: return
        // A failure emits an error resource but keeps items, so a later default load still appends
        // after them.
        disposables.add(request.subscribeOn(Schedulers.io()).subscribe({ page ->
            // An empty further page adds nothing, so the list is not sent again.
            if (offset > 0 && page.isNullOrEmpty()) return@subscribe
            // Cleared only once the first page arrives, so the old list stays shown while a
            // refresh is pending.
            if (offset == 0) items.clear()
            items.addAll(page.orEmpty())
            feedResult.onNext(Resource(ArrayList(items)))
        }, { feedResult.onNext(Resource.error(it)) }))
    }

    /** A tap on the header hint: it is read, so it goes away. */
    fun clickTime(view: View) {
        view.visibility = View.GONE
        setTimeNow()
    }

    fun setTimeNow() {
        lastViewTime = System.currentTimeMillis()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(UserFeedBackViewModel::class.java))
                return UserFeedBackViewModel(AppLocale.bookApi()) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
