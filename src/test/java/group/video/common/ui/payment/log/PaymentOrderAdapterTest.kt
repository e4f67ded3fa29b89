package group.video.common.ui.payment.log

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.model.PurchaseDetail
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/** A top-up record row: what was bought, the coins it gave, the price paid; an empty voucher part is hidden. */
@RunWith(RobolectricTestRunner::class)
class PaymentOrderAdapterTest {
    @Test
    fun recordRowShowsCoinsAndPriceAndHidesNoVouchers() {
        Locale.setDefault(Locale.US)
        val adapter = PaymentOrderAdapter()
        adapter.setList(listOf(PurchaseDetail(4.99f, 500, 0, 1_700_000_000, "500 coins", "googleplay", "USD")))
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        val row: View = holder.itemView

        assertEquals("500 coins", row.findViewById<TextView>(R.id.product_name)!!.text)
        assertEquals("+ 500", row.findViewById<TextView>(R.id.item_payment_coin)!!.text)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.item_payment_coin)!!.visibility)
        assertEquals("$4.99", row.findViewById<TextView>(R.id.item_payment_cny)!!.text)
        assertEquals(View.GONE, row.findViewById<View>(R.id.payment_vouchers)!!.visibility)
    }
}
