/*
 * Loads a book's rows from the catalog API a page at a time. Each load first posts Loading with
 * the rows held so far, then posts Success, Ended or a failure status, each carrying the merged
 * list. A load starts on construction, and onCleared ends every subscription.
 */
package chapter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.CatalogApi
import app.model.CostDetail
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import locator.AppLocale
import resource.Resource
import resource.ResourceStatus

/** The episodes unlocked in one series, a page at a time; [records] always holds every row loaded. */
class ChapterListViewModel(private val bookId: Int, private val repository: CatalogApi) : ViewModel() {
    val records: BehaviorSubject<Resource<List<CostDetail>>> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()
    private var loaded = emptyList<CostDetail>()

    init {
        fetchList()
    }

    fun fetchList() = load(0)

    /**
     * The offset is the count of rows already held, not a page number: after 20 rows, the next
     * request asks from 20.
     */
    fun fetchMore() = load(loaded.size)

    private fun load(offset: Int) {
        records.onNext(Resource(ResourceStatus.Loading, loaded))
        // Offset 0 replaces the held rows and any other offset appends to them. On error the
        // status is taken from Resource.error while the held rows are kept.
        disposables.add(repository.fetchBooksPage(bookId, offset)!!.subscribe({ page ->
            loaded = if (offset == 0) page else loaded + page
            // An empty page gives Ended, so the screen can stop asking for more.
            records.onNext(Resource(if (page.isEmpty()) ResourceStatus.Ended else ResourceStatus.Success, loaded))
        }, { records.onNext(Resource(Resource.error<List<CostDetail>>(it).status, loaded)) }))
    }

    override fun onCleared() = disposables.dispose()

    class Factory(private val bookId: Int) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ChapterListViewModel(bookId, AppLocale.catalogApi()) as T
    }
}
