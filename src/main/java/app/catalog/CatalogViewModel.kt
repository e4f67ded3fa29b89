/*
 * Holds the catalog's state for one book as RxJava subjects and fills them from BookApi and
 * ReaderApi requests through numbered callback objects. Two requests start in init, and
 * loadChapters starts more on demand. The fragment subscribes to the subjects and also adds its
 * own requests to this disposables, and onCleared disposes everything together.
 */
package app.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.BookApi
import api.service.ReaderApi
import app.dispatch.CallbackAdapter
import app.callbacks.MultiCallback
import app.content2.CallbackDispatcher
import locator.AppLocale
import locator.readerApi // declared in locator.AppLocaleReaders, beside AppLocale
import app.model.Book
import app.model.Chapter
import app.model.ChapterPurchase
import app.model.User
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.Resource

class CatalogViewModel(
    val bookId: Int,
    val dataSource: BookApi,
    val chapterRepository: ReaderApi,
) : ViewModel() {

    /**
     * Lives until onCleared, so requests added here, including those from
     * CatalogFragment.onResume, outlive the fragment's view.
     */
    val disposables = CompositeDisposable()

    /**
     * The BehaviorSubjects replay their latest value to each new subscriber.
     */
    val bookInfo: BehaviorSubject<Book> = BehaviorSubject.create()

    val chapters: BehaviorSubject<List<Chapter?>> = BehaviorSubject.create()

    val pageInfo: BehaviorSubject<ChapterPurchase> = BehaviorSubject.create()

    val stateEvents: BehaviorSubject<User> = BehaviorSubject.create()

    /**
     * A PublishSubject delivers only to subscribers present at the time of emission, with no
     * replay.
     */
    val vipState: PublishSubject<Resource<Boolean?>> = PublishSubject.create()

    init {
        // The signed-in user as stored locally (BookApi.fetchSearchHistory observes the user row).
        disposables.add(
            dataSource.fetchSearchHistory()
                .doOnNext(CallbackDispatcher(this, 8))
                .doOnNext(app.callbacks2.CallbackDispatcher(this, 3))
                .subscribe()
        )
        // The !! throws if fetchChapterStatus returns null. The empty error consumer keeps a
        // failure from reaching RxJava's global error handler.
        disposables.add(chapterRepository.fetchChapterStatus(bookId, false)!!.doOnSuccess(MultiCallback(this, 6)).subscribe({ }, { }))
    }

    /**
     * Each call adds a new subscription and does not cancel earlier ones, so overlapping calls can
     * each deliver a result. Errors go to CallbackAdapter before the empty error consumer absorbs
     * them.
     */
    fun loadChapters(forceRefresh: Boolean) {
        disposables.add(
            chapterRepository.fetchChapters(bookId, forceRefresh)!!
                .doOnSuccess(app.callbacks2.MultiCallback(this, 7))
                .doOnError(CallbackAdapter(this, 9))
                .subscribe({ }, { })
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Builds the view model with the given book id and the services from AppLocale. Any other
     * class throws IllegalArgumentException.
     */
    class ViewModelFactory(private val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(CatalogViewModel::class.java)) {
                           return CatalogViewModel(bookId, AppLocale.bookApi(), AppLocale.readerApi()) as T
                       }
                       throw IllegalArgumentException("Unknown ViewModel class")        }
    }
}
