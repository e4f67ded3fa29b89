/*
 * Holds the notification screen's data: requests go through BookApi and results are published on
 * subjects that the fragment's observer classes subscribe to. Construction starts the first load.
 * Every request's disposable joins one CompositeDisposable, which reload and onCleared clear,
 * cancelling whatever is still in flight.
 */
package app.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.BookApi
import app.callbacks.MultiCallback
import app.home.ObserverDispatcher
import app.model.Message
import app.model.MessageData
import app.store2.CallbackDispatcher
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.Resource
import resource.ResourceStatus
import io.reactivex.disposables.CompositeDisposable
import locator.AppLocale

class NotificationViewModel(private val repository: BookApi): ViewModel() {
    /**
     * Never changes, so every fetchBookList call passes 0 here and only the offset differs.
     */
    private val page = 0
    private val disposables = CompositeDisposable()
    /** Keeps the last page: the first load starts when the model is created, before the screen subscribes. */
    val allNotifications = BehaviorSubject.create<Resource<MessageData>>()
    val unreadNotifications = PublishSubject.create<Resource<MessageData>>()
    val systemNotifications = PublishSubject.create<Message>()
    val deleteIds = PublishSubject.create<IntArray>()

    init {
        loadData(true)
    }

    /**
     * Ids are announced on deleteIds only after the request succeeds; failures go to MultiCallback
     * instead.
     */
    fun deleteItems(ids: IntArray) {
        val disposable = repository.fetchBooksByIdList(ids)!!
            .doOnSuccess { deleteIds.onNext(ids) }
            .doOnError(MultiCallback(this, 28))
            .subscribe()
        disposables.add(disposable)
    }

    /**
     * Results go to the dispatcher, but a failure is published as an error Resource on
     * unreadNotifications.
     */
    fun loadMore(offset: Int) {
        val disposable = repository.fetchBookList(page, offset)!!
            .doOnSuccess(ObserverDispatcher(this, 6))
            .doOnError { unreadNotifications.onNext(Resource.error(it)) }
            .subscribe()
        disposables.add(disposable)
    }

    fun reload() {
        // Clearing first drops pending loads and deletions so their results cannot land after the
        // reload; passing false skips the Loading emission.
        disposables.clear()
        loadData(false)
    }

    fun loadData(isLoading: Boolean) {
        if (isLoading) {
            allNotifications.onNext(Resource(ResourceStatus.Loading))
        }
        val disposable = repository.fetchBookList(page, 0)!!
            // Off the main thread; the page may arrive before the screen subscribes.
            .subscribeOn(Schedulers.io())
            .map { Resource(it) }
            .onErrorReturn { Resource.error(it) }
            .doOnSuccess(CallbackDispatcher(this, 11))
            .subscribe()
        disposables.add(disposable)
    }

   override fun onCleared() {
        disposables.clear()
    }

    /**
     * Builds the model with AppLocale.bookApi() and rejects any class not assignable from
     * NotificationViewModel.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (!modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
                throw IllegalArgumentException("No such ViewModel.")
            }
            return NotificationViewModel(AppLocale.bookApi()) as T
        }
    }
}
