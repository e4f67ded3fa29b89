/*
 * Loads the thread at construction and on each fetchData call. Every result or failure goes to the
 * BehaviorSubject, so a screen that subscribes later still gets the latest.
 */
package feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.BookApi
import app.model.ConfigPair
import app.model.FeedItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import locator.AppLocale

/**
 * One feedback thread. [detailResult] pairs the feedback itself (null when loading failed) with the
 * thread's entries; the server sends the whole thread at once, so there is never a next page.
 */
class FeedBackViewModel(private val repository: BookApi, private val feedbackId: Int) : ViewModel() {
    val detailResult: BehaviorSubject<Pair<FeedItem?, List<ConfigPair>>> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()
    /**
     * Kept for hasHeader. It is replaced whole on each successful load and left as it was on
     * failure.
     */
    private var entries: List<ConfigPair> = emptyList()

    /** Each load replaces the whole list. */
    val refreshOrAppend = true
    val isNoMore = true

    init {
        fetchData(true)
    }

    /** Whether the thread's first entry is the feedback itself, which then heads the list. */
    fun hasHeader(): Boolean = entries.firstOrNull()?.second?.id == feedbackId

    fun fetchData(@Suppress("UNUSED_PARAMETER") refresh: Boolean) {
        // A null request from the repository ends the call without emitting anything.
        val request = repository.fetchReviews(feedbackId) ?: return
        // Only subscribeOn is set, so results arrive on an io thread unless the request itself
        // switches threads.
        disposables.add(request.subscribeOn(Schedulers.io()).subscribe({ list ->
            entries = list.orEmpty().filterNotNull()
            // The feedback is the first entry whose second is non-null: entries (a, null), (b, f)
            // give f.
            val feedback = entries.firstNotNullOfOrNull { it.second }
            detailResult.onNext(feedback to entries)
        }, { detailResult.onNext(null to emptyList()) }))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory(private val feedbackId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FeedBackViewModel::class.java))
                return FeedBackViewModel(AppLocale.bookApi(), feedbackId) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
