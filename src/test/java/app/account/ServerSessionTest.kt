package app.account

import fakebackend.ServerTest
import io.reactivex.schedulers.Schedulers
import network.ApiFactory
import org.robolectric.RuntimeEnvironment

/** Base of the repository tests: the replacement server for the class, a session on it, guest sign-in. */
abstract class ServerSessionTest : ServerTest() {
    protected val store = UserSessionManager(RuntimeEnvironment.getApplication(), ApiFactory())

    protected fun signIn(device: String) =
        AuthRepository(store).verifyCode(1L, device).subscribeOn(Schedulers.io()).blockingGet()
}
