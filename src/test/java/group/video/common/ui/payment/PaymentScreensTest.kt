package group.video.common.ui.payment

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.account.AuthRepository
import app.account.ServerSessionTest
import com.android.billingclient.api.Purchase
import com.lorsania.app.MainActivity
import com.lorsania.app.R
import group.deny.platform_google.payment.GooglePlayPayment
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The payment screens opened by their links in MainActivity, on the replacement server and the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest : ServerSessionTest() {
    private lateinit var activity: MainActivity

    /**
     * before runs after sign-in and ahead of the activity, so the server data it creates is
     * already there when the screen first loads.
     */
    private fun open(link: String, device: String, before: () -> Unit = {}) {
        AuthRepository(AppLocale.store).verifyCode(1L, device).subscribeOn(Schedulers.io()).blockingGet()
        before()
        fun view(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("dkwj://navigator/$path"))
        val controller = Robolectric.buildActivity(MainActivity::class.java, view("home")).setup()
        // The screen's link comes through newIntent on the already started activity, so it is
        // opened by the activity's new-intent handling rather than its launch intent.
        controller.newIntent(view(link))
        shadowOf(Looper.getMainLooper()).idle()
        activity = controller.get()
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun views(root: View = activity.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Runs the main looper until [done] holds (the server's answers come back on other threads). */
    private fun until(done: () -> Boolean) {
        // 1000 rounds of at least 10 ms, about ten seconds; failing with the visible texts shows
        // where the flow stopped.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("not reached; shown: ${texts()}")
    }

    private fun texts() = views().filterIsInstance<TextView>().map { it.text.toString() }

    private fun coins() = AppLocale.api.service.getBalance().blockingGet().coin

    @Test
    fun topUpListsTheServersProductsAndOnlyAVerifiedPurchaseCreditsOnce() {
        open("pay", "screen-pay-1")
        until { texts().containsAll(listOf("100 Coins", "500 Coins")) }
        val before = coins()

        // The click listener for a product sits on the parent of its title view.
        views().first { it.id == R.id.tv_sku_title && (it as TextView).text == "100 Coins" }.let { (it.parent as View).performClick() }
        until { ShadowToast.showedToast("User canceled") }
        assertEquals(before, coins())

        val page = screen() as PaymentFragment
        val order = page.viewModel.orderState.value!!.data!!
        (page.clients.getValue("googleplay") as GooglePlayPayment).billingClient.testPurchase(Purchase(
            """{"productId":"coins_100","purchaseToken":"tok-screen-1","obfuscatedAccountId":"${order.id}"}""", "sig"))
        until { ShadowToast.showedToast("Purchase completed") }
        // Exactly 100 more coins than before shows the verified purchase was credited once.
        assertEquals(before + 100, coins())

        // The purchase was consumed once verified, so the restore menu finds nothing left.
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.gp_menu_restore, 0)
        // The test ends once the restore result dialog is shown; its presence is the only check.
        until { page.childFragmentManager.findFragmentByTag("restore_bill_result_dialog") != null }
    }

    @Test
    fun primePageShowsTheServersPlansAndAnUnpaidJoinLeavesNoMembership() {
        open("member/payment", "screen-prime-1")
        fun vip() = AppLocale.api.service.getVipList("googleplay", "1").blockingGet()
        val plans = vip().rechargeList.map { it.title }
        // The plan titles come from the server itself, so the page is compared with what the
        // server returns, which must be three plans.
        until { texts().containsAll(plans) }
        assertEquals(3, plans.size)

        // Join opens the quick-pay sheet for the selected plan, which orders it and asks the store.
        activity.findViewById<View>(R.id.join_prime)!!.performClick()
        until { ShadowToast.showedToast("User canceled") }
        // isOpen staying false after the cancelled store flow shows that ordering a plan alone
        // grants no membership.
        assertEquals(false, vip().isOpen)
    }

    @Test
    fun walletShowsTheServersBalanceAndTopUpHistory() {
        val api = AppLocale.api.service
        open("account/wallet", "screen-wallet-1") {
            // A verified Google purchase leaves one charge on the server.
            val order = api.createOrder("coins_500", "googleplay", 1, "", 0, "google", "US", null, null).blockingGet()
            api.chargeGoogle(mapOf("package_name" to "app", "product_id" to "coins_500", "purchase_token" to "tok-wallet",
                "order_id" to order.id, "section" to "0")).blockingGet()
        }
        val balance = api.getBalance().blockingGet()
        // The wallet shows coin and premium summed: 500 coin and 20 premium would show "520".
        until { activity.findViewById<TextView>(R.id.tv_coin_value)?.text == "${balance.coin + balance.premium}" }

        activity.findViewById<View>(R.id.ll_topup_history)!!.performClick()
        // "+ 500", with its space, is the history row's amount for the coins_500 charge created in
        // before.
        until { texts().containsAll(listOf("500 Coins", "+ 500")) }
    }

    @Test
    fun vouchersListTheServersBonuses() {
        open("log/premium", "screen-vouchers-1")
        // Waits for the bonus title, its amount and its validity label to be shown together.
        until { texts().containsAll(listOf("Welcome bonus", "+20", "Valid")) }
    }
}
