package app.mine

import app.account.AuthRepository
import app.account.UserRepositoryImpl
import app.account.UserSessionManager
import fakebackend.FakeBackend
import io.reactivex.schedulers.Schedulers
import network.ApiFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** The VIP state of RatingViewModel: a retry refetches it from the replacement server into the cache. */
@RunWith(RobolectricTestRunner::class)
class RatingViewModelTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { FakeBackend.start() }

        @JvmStatic @AfterClass
        fun stop() { FakeBackend.stop(); System.clearProperty("api.base.url") }
    }

    @Test
    fun retryFetchesTheVipStateThatTheNextViewModelShows() {
        val store = UserSessionManager(RuntimeEnvironment.getApplication(), ApiFactory())
        AuthRepository(store).verifyCode(1L, "rating-1").subscribeOn(Schedulers.io()).blockingGet()
        val repository = UserRepositoryImpl(store)
        RatingViewModel(repository).retry()
        Thread.sleep(1500)

        val owner = RatingViewModel(repository).observeState().timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(false, owner.opening)
    }
}
