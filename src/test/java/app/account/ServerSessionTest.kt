/*
 * Gives each test class a server from ServerTest, a session manager on the Robolectric
 * application, a guest sign-in by device string, and a helper that pumps the main looper until an
 * observable shows a wanted value.
 */
package app.account

import android.os.Looper
import fakebackend.ServerTest
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import network.ApiFactory
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Base of the repository tests: the replacement server for the class, a session on it, guest sign-in. */
abstract class ServerSessionTest : ServerTest() {
    protected val store = UserSessionManager(RuntimeEnvironment.getApplication(), ApiFactory())

    /**
     * Blocks until verifyCode(1L, device) finishes on an io thread.
     */
    protected fun signIn(device: String) =
        AuthRepository(store).verifyCode(1L, device).subscribeOn(Schedulers.io()).blockingGet()

    /** Runs the main looper until [source] has a value that [done] accepts. */
    protected fun <T : Any> next(source: Observable<T>, done: (T) -> Boolean): T {
        val seen = source.test()
        // Up to 300 rounds of 10 ms, about three seconds; the return inside repeat leaves next
        // itself, because repeat is inline.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only the latest value is tested, so an accepted value that was later replaced does
            // not count.
            seen.values().lastOrNull()?.takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no value in ${seen.values()}")
    }
}
