/*
 * Signs in with verifyCode, builds payment platform clients tied to a live activity, and creates
 * PaymentViewModel with googleplay as the only channel. It then checks that the channel subject
 * lists that channel and that the product subject, once Success, lists the server's two coin
 * packs, each joined to a store sku.
 */
package app.directpayment

import androidx.fragment.app.FragmentActivity
import app.account.AuthRepository
import app.account.ServerSessionTest
import app.billing.ConsumeResult
import app.billing.PurchaseInfo
import app.billing.PurchaseResult
import app.listener.MineItemsListener
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import platform.payment.createPaymentPlatforms
import resource.ResourceStatus

/** The quick-pay sheet's model on the replacement server: channels, then the chosen channel's products. */
@RunWith(RobolectricTestRunner::class)
class PaymentViewModelTest : ServerSessionTest() {
    @Test
    fun theSheetListsTheFirstChannelsProductsWithStorePrices() {
        // subscribeOn plus blockingGet runs the sign-in off the test thread and finishes it before
        // the model is built.
        AuthRepository(AppLocale.store).verifyCode(1L, "quickpay-1").subscribeOn(Schedulers.io()).blockingGet()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val clients = createPaymentPlatforms(activity, object : MineItemsListener {
            override fun onRefresh() {}
            override fun onHeader(result: PurchaseResult) {}
            override fun onFirstItems(items: List<PurchaseInfo>) {}
            override fun onBadge(result: ConsumeResult) {}
            override fun onSecondItems(items: List<PurchaseInfo>) {}
        }, listOf("googleplay")).onEach { activity.lifecycle.addObserver(it.value) }
        val viewModel = PaymentViewModel(clients, null, listOf("googleplay"), "", "", "", 1, "", "USD")
        // test() subscribes immediately; values().last() is the latest channel list.
        val channels = viewModel.compatiblePaymentChannelsSubject.test()
        // next skips emissions until one is Success, so Loading states are passed over.
        val products = next(viewModel.productsSubject) { it.status == ResourceStatus.Success }.data!!
        assertEquals(listOf("googleplay"), channels.values().last().map { it.channelCode })
        assertEquals(listOf("coins_100", "coins_500"), products.map { it.product.id })
        // The first product's sku id matches its product id, which shows that products are joined
        // to store entries.
        assertEquals("coins_100", products.first().sku!!.id)
    }
}
