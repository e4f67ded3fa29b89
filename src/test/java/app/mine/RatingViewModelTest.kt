/*
 * Signs in, lets one RatingViewModel refetch the VIP state, then checks that a second model over
 * the same repository reads opening as false.
 */
package app.mine

import app.account.ServerSessionTest
import app.account.UserRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The VIP state of RatingViewModel: a retry refetches it from the replacement server into the cache. */
@RunWith(RobolectricTestRunner::class)
class RatingViewModelTest : ServerSessionTest() {
    @Test
    fun retryFetchesTheVipStateThatTheNextViewModelShows() {
        signIn("rating-1")
        val repository = UserRepositoryImpl(store)
        RatingViewModel(repository).retry()
        // retry returns nothing to wait on, so a fixed 1.5 s sleep gives the fetch time to land.
        Thread.sleep(1500)

        // The 5 s timeout makes the test fail rather than hang if no state is emitted.
        val owner = RatingViewModel(repository).observeState().timeout(5, TimeUnit.SECONDS).blockingFirst()
        assertEquals(false, owner.opening)
    }
}
