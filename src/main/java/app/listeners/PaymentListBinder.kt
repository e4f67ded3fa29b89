/*
 * Inflates the payment dialog layout into a ProductPurchaseBinding. It sets up the product list
 * with a vertical LinearLayoutManager, the layout's Epoxy controller adapter and
 * PaymentSpacingDecoration.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ProductPurchaseBinding
import com.lorsania.app.R
import com.lorsania.app.fragments.video.PaymentLayout
import kotlin.jvm.internal.Lambda

internal class PaymentListBinder(
    private val context: Context,
    private val paymentLayout: PaymentLayout
) : Lambda<ProductPurchaseBinding>(0), Function0<ProductPurchaseBinding> {
    /**
     * The view is inflated with attachToRoot false, so paymentLayout only supplies layout params
     * and the caller must add the root itself.
     */
    override fun invoke(): ProductPurchaseBinding =
        ProductPurchaseBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.dialog_fragment_payment_layout, paymentLayout, false
            )
        ).apply {
            productList.itemAnimator = null
            productList.layoutManager = LinearLayoutManager(context)
            // paymentLayout.controller is read at invoke time, so it must already be set up before
            // this binding is built.
            productList.adapter = paymentLayout.controller.adapter
            productList.addItemDecoration(PaymentSpacingDecoration())
        }
}
