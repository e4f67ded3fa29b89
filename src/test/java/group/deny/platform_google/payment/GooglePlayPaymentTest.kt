/*
 * Runs GooglePlayPayment against the billing client available in tests, where a purchase succeeds
 * only if the test hands one in with testPurchase. Every test instance builds a fresh activity, a
 * headless fragment and the client, and the client observes the activity's lifecycle. Listener
 * callbacks pile up in events. The client answers some calls on a billing thread, so results are
 * polled by idling the main looper between short sleeps.
 */
package group.deny.platform_google.payment

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.billing.ConsumeResult
import app.billing.PurchaseInfo
import app.billing.PurchaseResult
import app.billing.PurchaseStatus
import app.billing.SkuItem
import app.listener.MineItemsListener
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Google Play client on the billing stand-in: unpaid unless the test hands it a purchase. */
@RunWith(RobolectricTestRunner::class)
class GooglePlayPaymentTest {
    /**
     * Callbacks arrive in order here: PurchaseResult, ConsumeResult, the "refresh" marker and
     * lists of PurchaseInfo.
     */
    private val events = mutableListOf<Any>()
    private val listener = object : MineItemsListener {
        override fun onRefresh() { events += "refresh" }
        override fun onHeader(result: PurchaseResult) { events += result }
        // add rather than +=, so the list goes in as a single element and is not spread into
        // separate items.
        override fun onFirstItems(items: List<PurchaseInfo>) { events.add(items) }
        override fun onBadge(result: ConsumeResult) { events += result }
        override fun onSecondItems(items: List<PurchaseInfo>) {}
    }
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val fragment = Fragment().also {
        // commitNow attaches the fragment at once, so launchPurchase has an attached host.
        activity.supportFragmentManager.beginTransaction().add(it, "f").commitNow()
    }
    private val client = GooglePlayPayment(activity).also {
        it.listener = listener
        // Observing the lifecycle is what lets the client connect, which the tests see after
        // idling the looper.
        activity.lifecycle.addObserver(it)
    }

    /** Runs the main looper until the billing thread's answer has arrived. */
    private fun <T> awaitEvent(type: Class<T>): T {
        // Up to 100 passes of 10 ms, about one second. Only the last event is checked, so a stale
        // event of the same type must be cleared first.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            events.lastOrNull()?.takeIf { type.isInstance(it) }?.let { return type.cast(it)!! }
            Thread.sleep(10)
        }
        throw AssertionError("no ${type.simpleName} in $events")
    }

    @Test
    fun buyingUnpaidIsCancelledAndNothingIsRestored() {
        // Subscribes before the looper is idled, so the connection result is seen as it arrives.
        val connected = client.observeConnectionState().test()
        val skus = client.querySkuDetails(listOf("coins_100")).test()
        shadowOf(Looper.getMainLooper()).idle()
        connected.assertValue(true)
        // The SKU details come back on another thread. This waits up to about a second for them
        // without failing on its own.
        repeat(100) { if (skus.values().isEmpty()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals(listOf("coins_100"), skus.values().single().map(SkuItem::id))

        client.launchPurchase(fragment, "coins_100", "order-1")
        // Read straight after the call with no idling, so the cancel is expected to be reported at
        // once.
        assertEquals(PurchaseStatus.USER_CANCEL, (events.single() as PurchaseResult).status)

        client.queryPurchases()
        assertEquals(emptyList<PurchaseInfo>(), awaitEvent(List::class.java))
    }

    @Test
    fun aScreenSubscribingAfterTheConnectionStillSeesIt() {
        shadowOf(Looper.getMainLooper()).idle()
        // This subscribes after the connection is made and still gets true, so the state is
        // replayed to late subscribers.
        client.observeConnectionState().test().assertValue(true)
    }

    @Test
    fun unknownSkuFailsWithoutBillingCall() {
        // No SKU details were queried first, so this SKU is unknown to the client.
        client.launchPurchase(fragment, "no_such_sku")
        val result = events.single() as PurchaseResult
        assertEquals(PurchaseStatus.UNKNOWN_ERROR, result.status)
        assertEquals("gp_no_SKU", result.errorCode)
    }

    @Test
    fun handedPurchaseIsReportedRestoredAndConsumedOnce() {
        shadowOf(Looper.getMainLooper()).idle()
        client.billingClient.testPurchase(Purchase(
            """{"productId":"coins_100","purchaseToken":"tok-1","obfuscatedAccountId":"order-9"}""", "sig"))
        val bought = (events.single() as PurchaseResult).purchaseInfo!!
        assertEquals(listOf("coins_100", "tok-1", "order-9"), listOf(bought.skuId, bought.purchaseToken, bought.orderId))

        client.queryPurchases()
        assertEquals(listOf(bought), awaitEvent(List::class.java))

        client.consume("tok-1", "coins_100")
        assertEquals(ConsumeResult(PurchaseStatus.SUCCESS, "coins_100"), awaitEvent(ConsumeResult::class.java))
        // Cleared so that awaitEvent cannot return the first consume's SUCCESS.
        events.clear()
        client.consume("tok-1", "coins_100")
        // The same token consumed a second time is expected to fail.
        assertEquals(PurchaseStatus.UNKNOWN_ERROR, awaitEvent(ConsumeResult::class.java).status)
        client.queryPurchases()
        assertTrue(awaitEvent(List::class.java).isEmpty())
    }

    @Test
    fun overlappingConsumesReportTheirOwnSkus() {
        shadowOf(Looper.getMainLooper()).idle()
        for (sku in listOf("coins_100", "coins_500")) {
            client.billingClient.testPurchase(Purchase("""{"productId":"$sku","purchaseToken":"tok-$sku"}""", "sig"))
        }
        // Drops the two PurchaseResults from testPurchase, so only the consume results are
        // counted.
        events.clear()
        client.consume("tok-coins_100", "coins_100")
        client.consume("tok-coins_500", "coins_500")
        // Waits up to about a second for both answers.
        repeat(100) { if (events.size < 2) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }
        // Compared as a set because the two answers may come in either order. Each must carry its
        // own SKU.
        assertEquals(setOf(ConsumeResult(PurchaseStatus.SUCCESS, "coins_100"), ConsumeResult(PurchaseStatus.SUCCESS, "coins_500")), events.toSet())
    }
}
