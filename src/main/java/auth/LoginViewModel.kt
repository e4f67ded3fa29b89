/*
 * Signs in at the server with a sign-in SDK's token and publishes progress on signInResult:
 * Loading first, then the server's answer or its error. Requests live in disposables until
 * onCleared disposes them.
 */
package auth

import androidx.lifecycle.ViewModel
import app.model.User
import app.signin.AuthType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import locator.AppLocale
import resource.Resource
import resource.ResourceStatus

/** The sign-in screen's state: the server sign-in with an SDK's token, and earlier accounts. */
class LoginViewModel : ViewModel() {
    /**
     * A PublishSubject, so only observers subscribed before signIn see its Loading and its result.
     */
    val signInResult: PublishSubject<Resource<Boolean>> = PublishSubject.create()
    val users: BehaviorSubject<List<User>> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()

    /** Signs in at the server with what the sign-in SDK handed back (Facebook token, else Google code). */
    fun signIn(data: Map<String, String>, type: AuthType) {
        // Takes "token", else "code", else the first value, else an empty string; for example,
        // Facebook's map {token=abc} yields abc.
        val token = data["token"] ?: data["code"] ?: data.values.firstOrNull().orEmpty()
        val account = AppLocale.provideAccountApi()
        // Facebook goes to checkUsername, and every other type goes to checkEmail.
        val request = if (type == AuthType.AUTH_TYPE_FACEBOOK) account.checkUsername(token) else account.checkEmail(token)
        signInResult.onNext(Resource(ResourceStatus.Loading))
        // The !! throws if the request is null. Errors become Resource.error values, so the
        // subject only ever receives onNext.
        disposables.add(request!!.subscribe({ signInResult.onNext(Resource(it)) }, { signInResult.onNext(Resource.error(it)) }))
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
