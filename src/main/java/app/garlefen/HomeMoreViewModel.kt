package app.garlefen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.UserApi
import app.account.LotteryRepository
import app.account.ResultMapper2
import app.account.ResultMapper3
import app.callbacks2.CallbackDispatcher
import app.model.StoreRecommend
import locator.AppLocale
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import resource.Resource
import io.reactivex.subjects.BehaviorSubject

class HomeMoreViewModel(private val repository: UserApi, id: String) : ViewModel() {

    class Factory(private val id: String) : ViewModelProvider.Factory {
        /**
         * Only HomeMoreViewModel can be built; any other class throws IllegalArgumentException.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            if (modelClass.isAssignableFrom(HomeMoreViewModel::class.java)) {
                return HomeMoreViewModel(
                    repository = LotteryRepository(AppLocale.store),
                    id = id
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    private val recommendId: String = id

    private val disposables = CompositeDisposable()

    /** Keeps the last answer: the request starts with the view model, before the fragment subscribes. */
    @JvmField
    val booksSubject = BehaviorSubject.create<Resource<StoreRecommend>>()

    init {
        // Loading starts as soon as the view model is created.
        loadBooks()
    }

    fun loadBooks() {
        // Every call issues a new request for the same recommend id.
        // The block becomes a Resource (ResultMapper2 kind 5), an error a Failure (ResultMapper3
        // kind 15); CallbackDispatcher kind 20 publishes it on booksSubject.
        val d: Disposable = repository.fetchUserInfo(recommendId, null)!!
            .subscribeOn(Schedulers.io())
            .map(ResultMapper2.STORE_RECOMMEND_MAPPER)
            .onErrorReturn { ResultMapper3.INSTANCE_15.apply(it) }
            .doOnSuccess(CallbackDispatcher(this, 20))
            .subscribe()
        disposables.add(d)
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
