/*
 * Checks that the exchange view model's recommended list is the server's VIP recommendation list,
 * compared by name and in order, after a new device signs in.
 */
package app.store2

import app.account.ActSplashRepository
import app.account.AuthRepository
import app.account.ServerSessionTest
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Prime page's model: its recommended videos are the replacement server's VIP list. */
@RunWith(RobolectricTestRunner::class)
class ExchangeViewModelTest : ServerSessionTest() {
    @Test
    fun theVipRecommendationsAreTheServers() {
        // Blocks until sign-in completes, so the model built next already has a session for its
        // requests.
        AuthRepository(AppLocale.store).verifyCode(1L, "exchange-1").subscribeOn(Schedulers.io()).blockingGet()
        val model = ExchangeViewModel(AppLocale.bookApi(), ActSplashRepository(AppLocale.store))
        // Waits for the first non-empty state, so values emitted before the list loads are not
        // compared.
        val shown = next(model.balanceState) { it.isNotEmpty() }
        val served = AppLocale.api.service.getVipRecommendList().blockingGet()
        assertEquals(served.map { it.name }, shown.map { it.name })
    }
}
