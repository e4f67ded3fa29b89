package app.store2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.BookApi
import api.service.FeedbackApi
import app.account.ActSplashRepository as FeedbackRepositoryImpl
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import locator.AppLocale
import app.model.StoreRecommend
import app.model.User
import app.model.UserVIPInfoDetail
import resource.Resource
import resource.ResourceStatus
import java.util.concurrent.TimeUnit

class ExchangeViewModel(
    val repository: BookApi,
    val dataSource: FeedbackApi,
) : ViewModel() {
    val disposables = CompositeDisposable()
    // Keeps the last state, so a page whose view is made after the answer still gets it.
    val loadState = BehaviorSubject.create<Resource<UserVIPInfoDetail>>()
    val headerState = BehaviorSubject.create<User>()
    val balanceState = BehaviorSubject.create<List<StoreRecommend>>()
    val errorState = PublishSubject.create<Throwable>()
    val queryRelay = PublishSubject.create<Int>()
    // The VIP owner handed over by app.click.EventHandler, followed by state 1.
    @JvmField val vipOwner = BehaviorSubject.create<app.model.UserVipOwner>()
    @JvmField val state = BehaviorSubject.create<Int>()

    /**
     * loadData(false) posts Loading before the first request. The cast below throws at
     * construction when dataSource is not the ActSplashRepository (the app's FeedbackApi).
     */
    init {
        bindDebouncedQuery()
        observeCoins()
        loadData(false)
        val source = (dataSource as FeedbackRepositoryImpl).loadActList()
        disposables.add(source.subscribe({ balanceState.onNext(it) }, {}))
    }

    fun bindDebouncedQuery() {
        disposables.add(
            queryRelay
                .debounce(300L, TimeUnit.MILLISECONDS)
                .doOnNext { loadState.onNext(Resource(ResourceStatus.Loading)) }
                .subscribe()
        )
    }

    fun reload() {
        disposables.clear()
        observeCoins()
        // With refresh true, loadData does not post Loading, so the current list stays visible
        // while reloading.
        loadData(true)
        bindDebouncedQuery()
    }

    /**
     * Success goes to loadState, while failures go to errorState, so loadState is not moved out of
     * Loading on error.
     */
    fun loadData(refresh: Boolean) {
        if (!refresh) {
            loadState.onNext(Resource(ResourceStatus.Loading))
        }
        val source = dataSource.fetchFeedback()!!.map { it as UserVIPInfoDetail }.subscribeOn(Schedulers.io())
        disposables.add(
            source.subscribe({ result -> loadState.onNext(Resource(ResourceStatus.Success, result)) }, { error -> errorState.onNext(error) })
        )
    }

    fun observeCoins() {
        disposables.add(
            repository.fetchSearchHistory().subscribe({ user -> user?.let(headerState::onNext) }, {})
        )
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Only ExchangeViewModel, or a class it can be assigned to, is created. Any other class throws
     * IllegalArgumentException.
     */
    class ExchangeViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ExchangeViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ExchangeViewModel(AppLocale.bookApi(), FeedbackRepositoryImpl(AppLocale.store)) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
