/*
 * When invoked, inflates the fuel bag SKU layout, appends it to the item container and returns a
 * StartPurchaseBinding on that view. The container must be a ViewGroup.
 */
package app.payment.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.StartPurchaseBinding
import com.lorsania.app.R
import group.video.common.ui.payment.epoxy_models.PaymentFuelBagSkuItem
import kotlin.jvm.internal.Lambda

internal class PaymentFuelBagSkuItemViewHolderFactory(
    private val context: Context,
    private val itemContainer: PaymentFuelBagSkuItem
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val inflater = LayoutInflater.from(context)

        val container = itemContainer as ViewGroup
        // attachToRoot is false, so the view gets the container's layout params but is attached
        // only by the addView call below.
        val view = inflater.inflate(
            R.layout.item_fuel_bag_sku,
            itemContainer as ViewGroup,
            false
        )
        container.addView(
            view
        )

        return StartPurchaseBinding.bind(view)
    }
}
