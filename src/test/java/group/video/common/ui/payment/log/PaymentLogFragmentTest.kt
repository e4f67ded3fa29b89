package group.video.common.ui.payment.log

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorsania.app.R
import fakebackend.ServerTest
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recharge history screen lists the charges the replacement server holds for the user. */
@RunWith(RobolectricTestRunner::class)
class PaymentLogFragmentTest : ServerTest() {
    @Test
    fun historyShowsTheServersCharges() {
        AppLocale.provideAccountApi().verifyCode(1L, "device-log")!!.subscribeOn(Schedulers.io()).blockingGet()
        // A verified Google purchase leaves one charge on the server.
        val api = AppLocale.api.service
        val order = api.createOrder("coins_500", "googleplay", 1, "", 0, "google", "US", null, null).blockingGet()
        api.chargeGoogle(mapOf("package_name" to "app", "product_id" to "coins_500", "purchase_token" to "tok-log",
            "order_id" to order.id, "section" to "0")).blockingGet()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = PaymentLogFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.payment_list)!!
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (list.childCount == 0) Thread.sleep(20)
        }

        assertEquals(1, list.childCount)
        assertEquals("500 Coins", list.getChildAt(0).findViewById<TextView>(R.id.product_name)!!.text)
        assertEquals("+ 500", list.getChildAt(0).findViewById<TextView>(R.id.item_payment_coin)!!.text)
    }
}
