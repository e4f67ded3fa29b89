/*
 * When invoked, inflates the Google Play SKU layout into the SKU item, adds it as a child and
 * returns a ProductSkuItemBinding. Each call appends another child.
 */
package app.payment.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ProductSkuItemBinding
import com.lorsania.app.R
import group.video.common.ui.payment.epoxy_models.PaymentSkuItem
import kotlin.jvm.internal.Lambda

internal class PaymentSkuItemViewHolderFactory(
    private val context: Context,
    private val itemView: PaymentSkuItem
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val inflater = LayoutInflater.from(context)

        val container = itemView as ViewGroup

        // The container provides layout params only. addView then attaches the inflated view.
        val view = inflater.inflate(
            R.layout.item_google_play_sku,
            container,
            false
        )

        container.addView(view)

        return ProductSkuItemBinding.bind(view)
    }
}
