/*
 * Creates an order, verifies a store purchase against it and checks the credited balance, then
 * checks that reusing the same token is refused and credits nothing.
 */
package app.account

import app.error.CodedException
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Top-up through PurchaseRepository: an order, then the store purchase verified on the replacement server. */
@RunWith(RobolectricTestRunner::class)
class PurchaseRepositoryTest : ServerSessionTest() {
    private val purchases = PurchaseRepository(store)

    @Test
    fun aVerifiedPurchaseCreditsItsOrdersCoinsOnce() {
        signIn("pay-1")
        val before = store.api.service.getBalance().blockingGet()
        // The created order is stored locally, so the request runs off the main thread as in the app.
        val order = purchases.createOrder("coins_100", "googleplay", 1, null, "", "US", null, null).subscribeOn(Schedulers.io()).blockingGet()

        // The five-argument createOrder verifies the purchase token against the created order's
        // id.
        purchases.createOrder("com.lorsania.app", "coins_100", "token-1", order.id, "").blockingGet()
        val after = store.api.service.getBalance().blockingGet()
        // coins_100 credits 100 coins and 10 premium.
        assertEquals(before.coin + 100, after.coin)
        assertEquals(before.premium + 10, after.premium)

        // The same purchase token is refused the second time and credits nothing.
        val error = purchases.createOrder("com.lorsania.app", "coins_100", "token-1", order.id, "").ignoreElement().blockingGet()
        // The refusal carries code 4102, and the coin balance stays where the first verification
        // left it.
        assertEquals(4102, (error as CodedException).code)
        assertEquals(after.coin, store.api.service.getBalance().blockingGet().coin)
    }
}
