/*
 * Runs the top-up PaymentViewModel against the billing clients that createPaymentPlatforms builds
 * for googleplay, and checks the coin balance read through ApiService. Each client is registered
 * as a lifecycle observer of a real FragmentActivity, and purchase outcomes come back through the
 * listener's onHeader into results. orderCoins signs a device in, waits for the product list, and
 * creates the server order that a purchase must refer to by id. A purchase is then either launched
 * and cancelled, or handed in through the billing client and fed to skusRelay for server
 * verification.
 */
package app.payment2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.account.AuthRepository
import app.account.ServerSessionTest
import app.api.ApiService
import app.billing.ConsumeResult
import app.billing.PurchaseInfo
import app.billing.PurchaseResult
import app.billing.PurchaseStatus
import app.listener.MineItemsListener
import com.android.billingclient.api.Purchase
import group.deny.platform_google.payment.GooglePlayPayment
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import platform.payment.createPaymentPlatforms
import resource.ResourceStatus

/** The top-up page's model on the replacement server and the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentViewModelTest : ServerSessionTest() {
    /**
     * Only onHeader fills this list, and each test expects exactly one entry in it.
     */
    private val results = mutableListOf<PurchaseResult>()
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * commitNow adds the fragment at once, so launchPurchase has an added screen to launch from.
     */
    private val screen = Fragment().also { activity.supportFragmentManager.beginTransaction().add(it, "pay").commitNow() }
    /**
     * Each client is also added as an observer of the activity's lifecycle. Of the listener's
     * callbacks, only onHeader records anything.
     */
    private val clients = createPaymentPlatforms(activity, object : MineItemsListener {
        override fun onRefresh() {}
        override fun onHeader(result: PurchaseResult) { results += result }
        override fun onFirstItems(items: List<PurchaseInfo>) {}
        override fun onBadge(result: ConsumeResult) {}
        override fun onSecondItems(items: List<PurchaseInfo>) {}
    }, listOf("googleplay")).toMutableMap().onEach { activity.lifecycle.addObserver(it.value) }

    /**
     * Reads the balance synchronously, so a credit is visible as soon as verification has settled.
     */
    private fun coins() = (AppLocale.store.api.service as ApiService).getBalance().blockingGet().coin

    /** Signs in, opens the model and creates the server order for coins_100. */
    private fun orderCoins(device: String): Pair<PaymentViewModel, app.model.PaymentOrder> {
        // Each test passes its own device string, so the two tests sign in separately.
        AuthRepository(AppLocale.store).verifyCode(1L, device).subscribeOn(Schedulers.io()).blockingGet()
        val viewModel = PaymentViewModel(clients, "0", listOf("googleplay"))
        val products = next(viewModel.productsState) { it.status == ResourceStatus.Success }.data!!
        // The server must list exactly coins_100 and coins_500, in this order.
        assertEquals(listOf("coins_100", "coins_500"), products.map { it.product.id })
        viewModel.createOrder("coins_100", "googleplay", true, "google", "US")
        // Returns the model together with the order's data once orderState reaches Success.
        return viewModel to next(viewModel.orderState) { it.status == ResourceStatus.Success }.data!!
    }

    @Test
    fun topUpListsTheServersProductsAndAnUnpaidBuyCreditsNothing() {
        val (_, order) = orderCoins("topup-1")
        val before = coins()
        // No purchase is handed back for this launch, so the result is USER_CANCEL and the balance
        // must not move.
        clients.getValue("googleplay").launchPurchase(screen, order.skuId, order.id)
        assertEquals(PurchaseStatus.USER_CANCEL, results.single().status)
        assertEquals(before, coins())
    }

    @Test
    fun aHandedPurchaseIsVerifiedByTheServerAndCreditedOnce() {
        val (viewModel, order) = orderCoins("topup-2")
        val before = coins()
        (clients.getValue("googleplay") as GooglePlayPayment).billingClient.testPurchase(Purchase(
            """{"productId":"coins_100","purchaseToken":"tok-topup-2","obfuscatedAccountId":"${order.id}"}""", "sig"))
        val bought = results.single().purchaseInfo!!
        // Feeding the purchase into skusRelay is what starts server verification.
        viewModel.skusRelay.onNext(listOf(bought))
        val verified = next(viewModel.purchaseState) { it.status != ResourceStatus.Loading }
        assertEquals(listOf(200, "googleplay"), listOf(verified.data!!.code, verified.data!!.remark))
        // coins_100 adds exactly 100 coins to the balance read before the purchase.
        assertEquals(before + 100, coins())

        // A second delivery of the same purchase must fail and leave the balance unchanged, so it
        // is not credited twice.
        viewModel.skusRelay.onNext(listOf(bought))
        next(viewModel.purchaseState) { it.status is ResourceStatus.Failure }
        assertEquals(before + 100, coins())
    }
}
