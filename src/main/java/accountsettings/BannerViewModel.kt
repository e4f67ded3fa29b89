/*
 * Keeps the linked-account list and the signed-in user as subjects that a screen subscribes to. It
 * also runs link and unlink requests against the repository. Construction starts both loads, so a
 * new instance fetches at once. Link and unlink go through run, which emits Loading and then
 * either Success or a Failure built by Resource.error; a success also reloads the list through
 * loadAccounts. Every subscription sits in one CompositeDisposable that onCleared disposes, which
 * also ends any request still running.
 */
package accountsettings

import mappers.ModelMappers
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.service.BookApi
import app.model.AccountList
import app.model.User
import app.signin.AuthType
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import locator.AppLocale
import resource.Resource

/**
 * The linked accounts screen: the sign-in accounts tied to this user, linking one after a social
 * sign-in and unlinking one. A failed request ends as a Failure on [resultState]; sign-in errors
 * go to [messageState].
 */
class BannerViewModel(private val repository: BookApi) : ViewModel() {
    /**
     * A BehaviorSubject, so a screen that subscribes after the load still gets the latest list at
     * once.
     */
    val accountListState: BehaviorSubject<List<AccountList>> = BehaviorSubject.create()
    /**
     * A PublishSubject, so only subscribers present when a link or unlink changes state see that
     * change; nothing is replayed.
     */
    val resultState: PublishSubject<Resource<Unit>> = PublishSubject.create()
    val messageState: PublishSubject<String> = PublishSubject.create()
    val userState: BehaviorSubject<User> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()

    /** Whether the account list is being loaded. */
    var refreshing = false

    init {
        // Each emitted user becomes userState's latest value; on error nothing is emitted.
        disposables.add(repository.fetchSearchHistory().subscribe({ userState.onNext(it!!) }, { }))
        loadAccounts()
    }

    fun loadAccounts() {
        // When the repository gives no request, the call ends here and refreshing stays unchanged.
        val request = repository.fetchAuthorInfo() ?: return
        refreshing = true
        // doFinally clears refreshing on success, error and disposal alike. A null response or
        // null accounts emits an empty list, and an error becomes a message through
        // ModelMappers.errorModel.
        disposables.add(request.subscribeOn(Schedulers.io()).doFinally { refreshing = false }
            .subscribe({ accountListState.onNext(it?.accounts.orEmpty()) }, { messageState.onNext(ModelMappers.errorModel(it).desc) }))
    }

    /** A social sign-in succeeded: its token links that account. */
    fun onSocialLoginSuccess(data: Map<String, String>, type: AuthType) {
        // The when is an expression without an else, so it must cover every AuthType; a new type
        // needs its platform string here before this compiles.
        val platform = when (type) {
            AuthType.AUTH_TYPE_GOOGLE -> "google"
            AuthType.AUTH_TYPE_FACEBOOK -> "facebook"
            AuthType.AUTH_TYPE_LINE -> "line"
            AuthType.AUTH_TYPE_TWITTER -> "twitter"
        }
        // A data map without a "token" key passes null as the token.
        run(repository.submitFeedback(data["token"], platform))
    }

    fun onSocialLoginError(code: Int) {
        messageState.onNext("Sign-in failed ($code)")
    }

    fun onSocialLoginCancel() {}

    fun unLinkSocialLogin(type: String) = run(repository.deleteBook(type))

    /** Runs a link change with its loading state, then reloads the list. */
    private fun run(request: Completable?) {
        // With no request, nothing is emitted, not even Loading.
        request ?: return
        resultState.onNext(Resource(resource.ResourceStatus.Loading))
        disposables.add(request.subscribeOn(Schedulers.io()).subscribe({
            resultState.onNext(Resource(resource.ResourceStatus.Success))
            // Reloading after a successful change is the only way accountListState changes here;
            // run itself never touches the list.
            loadAccounts()
        }, { resultState.onNext(Resource.error(it)) }))
    }

    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Builds BannerViewModel with the repository from AppLocale.bookApi(); any other requested
     * class throws IllegalArgumentException.
     */
    class ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BannerViewModel::class.java))
                return BannerViewModel(AppLocale.bookApi()) as T
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
