/*
 * Loads pages of PremiumDetail from the CatalogApi and posts each result as a Resource on
 * listSubject for the list screen. refresh starts over at offset 0, and loadMore continues from
 * paging.offset, which counts what has loaded so far. Every request joins disposables, so
 * onCleared cancels any that is still running.
 */
package premiumlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.CatalogApi
import app.account.BookListRepository
import app.model.PremiumDetail
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import locator.AppLocale
import resource.Resource
import resource.ResourceStatus

/**
 * The user's vouchers (`v1/user.premium`) page by page: each success carries one page, which the
 * list appends while it is loading more and shows alone otherwise; an empty page is Empty.
 */
class PremiumListViewModel(private val repository: CatalogApi) : ViewModel() {
    /**
     * A BehaviorSubject, so a screen that subscribes again gets the last posted Resource at once.
     */
    val listSubject: BehaviorSubject<Resource<List<PremiumDetail>>> = BehaviorSubject.create()
    @JvmField
    val paging = Paging()
    private val disposables = CompositeDisposable()

    /** The offset of the next page: how many vouchers are loaded so far. */
    class Paging {
        var offset = 0
        fun reset() { offset = 0 }
    }

    fun refresh() {
        paging.reset()
        loadPage(0)
    }

    /** The name ClickHandler's retry calls refresh by. */
    fun loadData() = refresh()

    fun loadMore(offset: Int = paging.offset) = loadPage(offset)

    fun loadPage(offset: Int) {
        // Only a first page posts Loading, so a later page leaves the shown list in place while it
        // loads.
        if (offset == 0) listSubject.onNext(Resource(ResourceStatus.Loading))
        disposables.add(repository.fetchTags(offset)!!.subscribe({ page ->
            paging.offset = offset + page.size
            listSubject.onNext(if (page.isEmpty()) Resource(ResourceStatus.Empty) else Resource.success(page))
        }, { listSubject.onNext(Resource.error(it)) }))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            PremiumListViewModel(BookListRepository(AppLocale.store)) as T
    }
}
