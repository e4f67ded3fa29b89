/*
 * Feeds PaymentController channels and products from the channel and product helpers, and shows
 * its adapter in a two-column GridLayoutManager using the controller's span lookup. The click
 * listener's arguments are recorded. Views are found by walking the tree for a text, and clicks go
 * to the view holding the listener. After picking the second channel and the second product, the
 * listener must have received 15 with the channel name and 13 with the sku; with only one channel,
 * no channel name is shown at all.
 */
package group.video.common.ui.payment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.PaymentChannel
import app.model.PurchaseProduct
import app.payment2.ProductSku
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The top-up page: a channel picker only with two channels or more, a card per product, taps hand on what was picked. */
@RunWith(RobolectricTestRunner::class)
class PaymentControllerTest {
    /**
     * Only the code and the display name differ between channels; every other argument is the same
     * for both.
     */
    private fun channel(code: String, name: String) = PaymentChannel("", "", code, 1, name, 100, "USD", "google", "", "US", 0)
    private fun product(id: String) = ProductSku(
        PurchaseProduct(id, id, "10", 99, false, "USD", 1, "", "", false, "", "", "100", "10", false, 0, 0, false), null)

    /**
     * Collects every TextView's text depth-first, in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView whose text equals the given string, searching depth-first, or
     * null when none matches.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun pickerShowsWithTwoChannelsAndTapsHandOnTheChoice() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val controller = PaymentController()
        val clicks = mutableListOf<Pair<Int, Any?>>()
        controller.setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
            override fun onClick(i: Int, any: Any?, str: String?, itemSensorData: app.home.ItemSensorData?) { clicks += i to any }
        })
        val list = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 2).apply { spanSizeLookup = controller.spanSizeLookup }
            adapter = controller.adapter
        }
        activity.setContentView(list)
        fun lay() {
            shadowOf(Looper.getMainLooper()).idle()
            // An exact 1080 by 20000 size makes the list tall enough for every row to be laid out,
            // and so reachable by the tree walk.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val skus = listOf(product("coins_100"), product("coins_500"))
        controller.setProducts(listOf(channel("googleplay", "Google Play"), channel("paypal", "PayPal")), skus)
        lay()

        // The channel's click listener sits on its label's direct parent.
        find(list, "PayPal")!!.let { (it.parent as View).performClick() }
        // Climbs from the product text to the first ancestor that has a click listener, since the
        // card's depth above the text is not fixed.
        find(list, "coins_500")!!.let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() }.performClick() }
        assertEquals(listOf(15 to "PayPal", 13 to skus[1]), clicks)

        controller.setProducts(listOf(channel("googleplay", "Google Play")), skus)
        lay()
        // With a single channel the picker is not built, so that channel's name appears nowhere in
        // the list's texts.
        assertEquals(false, texts(list).contains("Google Play"))
    }
}
