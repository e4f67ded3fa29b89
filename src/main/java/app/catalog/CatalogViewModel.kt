package app.catalog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.BookApi
import api.service.ReaderApi
import app.ads.AdViewModel
import app.callbacks.MultiCallback
import app.content2.CallbackDispatcher
import locator.AppLocale
import app.model.Book
import app.model.Chapter
import app.model.ChapterPurchase
import app.model.User
import resource.Resource

/**
 * Holds catalog state for the single book in bookId; every chapter request below passes that id,
 * so one instance never serves another book.
 */
class CatalogViewModel(
    val bookId: Int,
    val dataSource: BookApi,
    val chapterRepository: ReaderApi,
) : ViewModel() {

    val disposables = ii.b_2()

    val bookInfo: dj.a_2<Book?> = dj.a_2()

    val chapters: dj.a_2<List<Chapter?>?> = dj.a_2()

    val pageInfo: dj.a_2<ChapterPurchase?> = dj.a_2()

    val stateEvents: dj.a_2<User> = dj.a_2()

    val vipState: dj.b_2<Resource<Boolean?>> = dj.b_2()

    init {
        disposables.b(
            qi.i_2(
                qi.i_2(dataSource.observeUpdates(), CallbackDispatcher(this, 8), mi.a_2.d),
                app.callbacks2.CallbackDispatcher(this, 3),
                mi.a_2.d
            ).e()
        )
        // The status request always passes false as its second argument, while loadChapters passes
        // the caller's forceRefresh.
        disposables.b(ui.d_2(chapterRepository.fetchChapterStatus(bookId, false), MultiCallback(this, 6)).q())
    }

    fun loadChapters(forceRefresh: Boolean) {
        disposables.b(
            chapterRepository.fetchChapters(bookId, forceRefresh)
                .g(app.callbacks2.MultiCallback(this, 7))
                .f(AdViewModel(this, 9))
                .q()
        )
    }

    override fun onCleared() {
        disposables.f()
    }

    class ViewModelFactory(private val bookId: Int) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts CatalogViewModel or any supertype of it; any other class
            // throws.
            if (modelClass.isAssignableFrom(CatalogViewModel::class.java)) {
                           // The unchecked cast holds because of the check above.
                           return CatalogViewModel(bookId, AppLocale.bookApi(), AppLocale.readerApi()) as T
                       }
                       throw IllegalArgumentException("Unknown ViewModel class")        }
    }
}
