/*
 * Renders two top-up cards through an Epoxy controller inside a Robolectric activity, then checks
 * each card's price text, badge visibility and tap callback. The controller builds one
 * PaymentSkuItemModel per ProductSku, keyed by product id and carrying its list index. Each model
 * gets a listener that records whatever a tap passes on. A model build is requested first, and the
 * main looper is idled so the RecyclerView lays out both rows before the assertions read them.
 */
package group.video.common.ui.payment.epoxy_models

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.billing.SkuItem
import app.model.PurchaseProduct
import app.payment.epoxy.PaymentSkuItemModel
import app.payment2.ProductSku
import com.airbnb.epoxy.EpoxyController
import com.lorsania.app.R
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A top-up card: the store's own price when the store knows the sku, else the server's price;
 * a blank badge keeps its space hidden; a tap hands on the card's product.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentSkuItemTest {
    /**
     * Only the id, the display name and the badge vary; every product carries the same 499 and USD
     * arguments, which the server-priced card is expected to show as $4.99.
     */
    private fun product(id: String, badge: String) = PurchaseProduct(
        id, "$id coins", "", 499, false, "USD", 1, badge, "", false, "", "", "500", "0", false, 0, 0, false)

    @Test
    fun cardShowsStorePriceFirstAndHandsOnItsProduct() {
        // Pinned to US so the server price is expected as $4.99 whatever the host's default locale
        // is.
        Locale.setDefault(Locale.US)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The first sku has a store SkuItem and a badge, and the second has neither, so one list
        // covers both price sources and both badge states.
        val skus = listOf(
            ProductSku(product("coins_500", "Hot"), SkuItem("coins_500", "EUR", "€4.59", 4_590_000)),
            ProductSku(product("coins_100", ""), null))
        val tapped = mutableListOf<Any?>()
        val controller = object : EpoxyController() {
            // Each model's id comes from its product id so Epoxy keeps the two cards apart, and
            // realIndex gets the list position, 0 and 1 here.
            override fun buildModels() = skus.forEachIndexed { i, sku ->
                add(PaymentSkuItemModel().paymentSkuItemId(sku.product.id).product(sku).realIndex(i)
                    .listener { p: Any? -> tapped += p } as PaymentSkuItemModel)
            }
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = controller.adapter }
        activity.setContentView(list)
        controller.requestModelBuild()
        // Idling the main looper runs the requested build and the RecyclerView layout, so both
        // children exist when they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Children follow model order: child 0 is the store-priced card and child 1 the
        // server-priced one.
        val (store, server) = list.getChildAt(0) to list.getChildAt(1)
        assertEquals("€4.59", store.findViewById<TextView>(R.id.item_product_local_price)!!.text)
        assertEquals("$4.99", server.findViewById<TextView>(R.id.item_product_local_price)!!.text)
        assertEquals(View.VISIBLE, store.findViewById<View>(R.id.item_product_badge)!!.visibility)
        // INVISIBLE rather than GONE, so the blank badge still takes up its space.
        assertEquals(View.INVISIBLE, server.findViewById<View>(R.id.item_product_badge)!!.visibility)
        (server as android.view.ViewGroup).getChildAt(0).performClick()
        // The click goes to the card's first child, and the listener is expected to receive the
        // whole ProductSku of that card, not just its product.
        assertEquals(listOf(skus[1]), tapped)
    }
}
