package app.mine

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.BookApi
import app.account.UserRepositoryImpl
import app.callbacks2.CallbackDispatcher
import app.home.ObserverDispatcher
import locator.AppLocale
import app.model.UserVipOwner
import java.util.concurrent.TimeUnit

class RatingViewModel(
    val repository: BookApi
) : ViewModel() {
    /**
     * Builds only RatingViewModel; a request for any other class throws ClassCastException.
     */
    class RatingViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = if (
            modelClass.isAssignableFrom(RatingViewModel::class.java)
        ) {
            // The provided repository must be a UserRepositoryImpl, or the cast in init fails.
            RatingViewModel(
                repository = AppLocale.provideRepository()
            )
        } else {
            throw ClassCastException("not a valid class")
        } as T
    }

    val disposables = ii.b_2()
    val stateSubject = dj.a_2<UserVipOwner>()
    val retrySubject = dj.b_2<Int>()

    /**
     * Both subscriptions start at construction and are kept in disposables.
     */
    init {
        disposables.b(
            qi.i_2(
                (repository as UserRepositoryImpl).observeVipInfoCache(),
                ObserverDispatcher(this, 7),
                mi.a_2.d
            ).e()
        )
        disposables.b(
            ti.k_2(
                retrySubject.u(250L, TimeUnit.MILLISECONDS),
                CallbackDispatcher(this, 24)
            ).g()
        )
    }

    fun observeState(): fi.l_2<UserVipOwner> = oe.a_2.b(stateSubject, stateSubject)

    fun retry() = retrySubject.f(1)

    override fun onCleared() = disposables.f()
}
