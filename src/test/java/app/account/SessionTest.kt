/*
 * Checks guest sign-in, a refused sign-in and a balance refresh after spending, each on a new
 * session manager.
 */
package app.account

import org.robolectric.RuntimeEnvironment
import app.error.CodedException
import fakebackend.ServerTest
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import network.ApiFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The session (UserSessionManager) and sign-in (AuthRepository) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class SessionTest : ServerTest() {
    private val store = UserSessionManager(RuntimeEnvironment.getApplication(), ApiFactory())
    private val auth = AuthRepository(store)

    @Test
    fun guestLoginGivesASession() {
        // verifyCode(1L, ...) answers true and leaves a positive user id.
        assertEquals(true, auth.verifyCode(1L, "device-1").subscribeOn(Schedulers.io()).blockingGet())
        assertTrue(store.userId > 0)
        // The session's token signs the next request: the server answers with the same user.
        assertEquals(store.userId, store.api.service.getUserInfo().blockingGet().userId)
        // The user row is stored for the next start.
        val stored = Single.fromCallable { store.database().userDao().current!!.uid }.subscribeOn(Schedulers.io())
        assertEquals(store.userId, stored.blockingGet())
    }

    @Test
    fun failedSignInComesAsTheServersCode() {
        // checkUsername("") is refused with code 1003, and no user id is set.
        val error = auth.checkUsername("").subscribeOn(Schedulers.io()).ignoreElement().blockingGet()
        assertEquals(1003, (error as CodedException).code)
        assertEquals(0, store.userId)
    }

    @Test
    fun balanceRefreshTakesUpCoinsSpentOnAnUnlock() {
        auth.verifyCode(2L, "device-2").subscribeOn(Schedulers.io()).blockingGet()
        // Episode 4 of book 101 costs 30: the 20 bonus coins go first, then 10 coins (of 50).
        assertEquals(1, store.api.service.getChapter2(101, 101004, 1).blockingGet().success)
        store.refreshBalance()
        // refreshBalance works in the background, so the test polls every 50 ms for up to ten
        // seconds.
        val until = System.currentTimeMillis() + 10_000
        while (store.currentUser!!.coin != 40 && System.currentTimeMillis() < until) Thread.sleep(50)
        assertEquals(40, store.currentUser!!.coin)
        assertEquals(0, store.currentUser!!.premium)
    }
}
