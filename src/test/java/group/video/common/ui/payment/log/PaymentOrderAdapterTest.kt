/*
 * Binds two top-up records to PaymentOrderAdapter in a real RecyclerView and checks the row texts,
 * the voucher part's visibility and the reported click position. The adapter is bound to the list
 * before data is set, and the main looper is idled so both rows are laid out before they are read.
 */
package group.video.common.ui.payment.log

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.PurchaseDetail
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.util.Locale

/**
 * Top-up record rows in a RecyclerView: what was bought, the coins it gave, the price paid; an
 * empty voucher part is hidden; a tapped row is reported by position.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentOrderAdapterTest {
    @Test
    fun recordRowsShowCoinsAndPriceAndReportClicks() {
        // US locale makes the 4.99 price render as $4.99.
        Locale.setDefault(Locale.US)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = PaymentOrderAdapter()
        adapter.bindToRecyclerView(list)
        // The two records differ in their third argument, 0 on the first and 3 on the second, and
        // the voucher part is expected hidden only on the first.
        adapter.setNewData(mutableListOf(
            PurchaseDetail(4.99f, 500, 0, 1_700_000_000, "500 coins", "googleplay", "USD"),
            PurchaseDetail(9.99f, 1000, 3, 1_700_000_000, "1000 coins", "googleplay", "USD")))
        // Starts at -1 so a callback that never fires fails the final check.
        var clicked = -1
        adapter.setOnItemClickListener { _, _, position -> clicked = position }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, list.childCount)
        val row: View = list.getChildAt(0)
        assertEquals("500 coins", row.findViewById<TextView>(R.id.product_name)!!.text)
        // The 500 coins are shown with a leading plus and a space.
        assertEquals("+ 500", row.findViewById<TextView>(R.id.item_payment_coin)!!.text)
        assertEquals("$4.99", row.findViewById<TextView>(R.id.item_payment_cny)!!.text)
        assertEquals(View.GONE, row.findViewById<View>(R.id.payment_vouchers)!!.visibility)
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById<View>(R.id.payment_vouchers)!!.visibility)

        // A click on the second row's root view is expected to report position 1.
        list.getChildAt(1).performClick()
        assertEquals(1, clicked)
    }
}
