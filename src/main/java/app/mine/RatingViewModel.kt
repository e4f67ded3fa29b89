/*
 * Exposes the latest VIP state and throttled refresh requests. The constructor subscribes to a VIP
 * cache, passing non-null values into a BehaviorSubject, and hides that subject behind
 * observeState. retry pushes into a debounced stream, and onCleared disposes both subscriptions.
 */
package app.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.BookApi
import app.account.UserRepositoryImpl
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import locator.AppLocale
import app.model.UserVipOwner
import java.util.concurrent.TimeUnit

class RatingViewModel(
    val repository: BookApi
) : ViewModel() {
    /**
     * Builds only RatingViewModel, using AppLocale.bookApi(); any other class throws
     * ClassCastException.
     */
    class RatingViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = if (
            modelClass.isAssignableFrom(RatingViewModel::class.java)
        ) {
            RatingViewModel(
                repository = AppLocale.bookApi()
            )
        } else {
            throw ClassCastException("not a valid class")
        } as T
    }

    val disposables = CompositeDisposable()
    val stateSubject = BehaviorSubject.create<UserVipOwner>()
    val retrySubject = PublishSubject.create<Int>()

    /**
     * This cast fails at construction unless the repository is a UserRepositoryImpl. Cache errors
     * are dropped. Three retry calls 100 ms apart trigger one fetch, 250 ms after the last call. A
     * failed fetch completes instead of erroring, so later retries still run.
     */
    init {
        disposables.add(
            (repository as UserRepositoryImpl).observeVipInfoCache()
                .subscribe({ if (it != null) stateSubject.onNext(it) }, { })
        )
        // Each retry refetches the VIP detail, which rewrites the cache observed above.
        disposables.add(
            retrySubject.debounce(250L, TimeUnit.MILLISECONDS)
                .flatMapCompletable { repository.fetchCoinInfo()!!.ignoreElement().onErrorComplete() }
                .subscribe()
        )
    }

    /**
     * New subscribers get the last cached state first.
     */
    fun observeState(): Observable<UserVipOwner> = stateSubject.hide()

    fun retry() = retrySubject.onNext(1)

    override fun onCleared() = disposables.dispose()
}
