/*
 * View model that loads CostBook lists from CatalogApi. For each load it pushes a Loading resource
 * to resultSubject, then subscribes the mapped fetch on the io scheduler with ObserverDispatcher.
 * Subscriptions are collected in a CompositeDisposable.
 */
package app.subscribe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.CatalogApi
import locator.AppLocale
import app.home.ObserverDispatcher
import app.model.CostBook
import fallbacks.Fallbacks
import mappers.ResultMappers
import resource.Resource
import resource.ResourceStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.schedulers.Schedulers

class FeedViewModel(val repository: CatalogApi) : ViewModel() {

    val disposables = CompositeDisposable()
    @JvmField
    val resultSubject: PublishSubject<Resource<List<CostBook>>> = PublishSubject.create()

    init {
        // resultSubject is a PublishSubject, so the Loading value emitted here is not replayed to
        // observers that subscribe later.
        loadData(0)
    }

    fun loadData(index: Int) {
        resultSubject.onNext(Resource(ResourceStatus.Loading))
        // The !! throws NullPointerException when fetchAuthors returns null.
        val result = repository.fetchAuthors(index)!!
            .map(ResultMappers.TO_LIST)
            .subscribeOn(Schedulers.io())

        // onErrorReturn replaces an error with Fallbacks.DEFAULT, so the stream completes normally
        // instead of failing.
        disposables.add(result.onErrorReturn(Fallbacks.DEFAULT).subscribe(ObserverDispatcher(this, 19)))
    }

    override fun onCleared() {
    }

    class FeedViewModelFactory : ViewModelProvider.Factory {
        /**
         * Only FeedViewModel or its supertypes are built, with the api taken from AppLocale; any
         * other class throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(FeedViewModel::class.java)) {
                return FeedViewModel(AppLocale.catalogApi()) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
