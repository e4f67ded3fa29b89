package app.account

import fakebackend.FakeBackend
import io.reactivex.schedulers.Schedulers
import network.ApiFactory
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment

/** Base of the repository tests: the replacement server for the class, a session on it, guest sign-in. */
abstract class ServerSessionTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { FakeBackend.start() }

        @JvmStatic @AfterClass
        fun stop() { FakeBackend.stop(); System.clearProperty("api.base.url") }
    }

    protected val store = UserSessionManager(RuntimeEnvironment.getApplication(), ApiFactory())

    protected fun signIn(device: String) =
        AuthRepository(store).verifyCode(1L, device).subscribeOn(Schedulers.io()).blockingGet()
}
