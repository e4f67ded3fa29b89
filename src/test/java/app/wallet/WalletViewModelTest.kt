/*
 * Signs a new user in, refreshes the book API's latest state, and expects the wallet view model to
 * show 50 coins and 20 bonus.
 */
package app.wallet

import app.account.AuthRepository
import app.account.ServerSessionTest
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The wallet shows the signed-in user's balances as the server gave them (new user: 50 coins, 20 bonus). */
@RunWith(RobolectricTestRunner::class)
class WalletViewModelTest : ServerSessionTest() {
    @Test
    fun theWalletShowsTheServersBalance() {
        AuthRepository(AppLocale.store).verifyCode(1L, "wallet-1").subscribeOn(Schedulers.io()).blockingGet()
        // fetchLatest must finish before the view model is built so userSubject carries the
        // server's balance; the coin > 0 predicate below skips any value with no coins yet.
        AppLocale.bookApi().fetchLatest()!!.subscribeOn(Schedulers.io()).blockingGet()
        val user = next(WalletViewModel(AppLocale.bookApi()).userSubject) { it.coin > 0 }
        assertEquals(50 to 20, user.coin to user.premium)
    }
}
