package app.store2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.BookApi
import api.service.FeedbackApi
import app.account.FeedbackRepositoryImpl
import app.di.Injection
import app.model.ExtendBookShelf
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
    val disposables = ii.b_2()
    val loadState = dj.b_2<Resource<UserVIPInfoDetail>>()
    val headerState = dj.a_2<User>()
    val balanceState = dj.a_2<List<StoreRecommend>>()
    val errorState = dj.b_2<ExtendBookShelf>()
    val queryRelay = dj.b_2<Int>()

    /**
     * loadData(false) posts Loading before the first request. The cast below throws at
     * construction when dataSource is not a FeedbackRepositoryImpl.
     */
    init {
        bindDebouncedQuery()
        observeCoins()
        loadData(false)
        val source = (dataSource as FeedbackRepositoryImpl).fetchExchangeItems()
        disposables.b(ui.d_2(source) { balanceState.f(it) }.q())
    }

    fun bindDebouncedQuery() {
        disposables.b(
            queryRelay
                .h { it }
                .u(300L, TimeUnit.MILLISECONDS)
                .k { query -> loadState.f(Resource(ResourceStatus.Loading)) }
                .g()
        )
    }

    fun reload() {
        disposables.f()
        observeCoins()
        // With refresh true, loadData does not post Loading, so the current list stays visible
        // while reloading.
        loadData(true)
        bindDebouncedQuery()
    }

    /**
     * Success goes to loadState, while failures go to errorState wrapped in ExtendBookShelf, so
     * loadState is not moved out of Loading on error.
     */
    fun loadData(refresh: Boolean) {
        if (!refresh) {
            loadState.f(Resource(ResourceStatus.Loading))
        }
        val source = dataSource.fetchRechargeList()
        val success = ui.d_2(source) { result -> loadState.f(Resource(ResourceStatus.Success, result)) }
        disposables.b(
            ui.c_2(success) { error -> errorState.f(ExtendBookShelf(error)) }.q()
        )
    }

    fun observeCoins() {
        disposables.b(
            qi.i_2(repository.fetchSearchHistory(), { user -> headerState.f(user) }, mi.a_2.d)
                .e()
        )
    }

    override fun onCleared() {
        disposables.f()
    }

    /**
     * Only ExchangeViewModel, or a class it can be assigned to, is created. Any other class throws
     * IllegalArgumentException.
     */
    class ExchangeViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(ExchangeViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return ExchangeViewModel(Injection.provideBookApi(), Injection.provideFeedbackApi()) as T
            }
            throw IllegalArgumentException("No such ViewModel.")
        }
    }
}
