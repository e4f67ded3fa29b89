/*
 * Shows the confirm-and-pay button for a product and sends taps to a View.OnClickListener.
 * bindView works out the price text and puts it into the button label once Epoxy has set the
 * product.
 */
package group.video.common.ui.payment.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import mappers.ModelMappers
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.lorsania.app.R
import app.binding.StartPurchaseBinding
import app.payment2.ProductSku

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class PaymentFuelBagSkuItem @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        StartPurchaseBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @ModelProp
    lateinit var product: ProductSku

    /**
     * The listener receives the root view that was tapped.
     */
    @CallbackProp
    var listener: OnClickListener? = null

    @AfterPropsSet
    fun bindView() {
        val purchaseProduct = product.product
        val skuItem = product.sku
        // priceValue is divided by 100 as a float before formatting; for example, 499 becomes 4.99
        // in purchaseProduct.currencyCode.
        val localPrice = ModelMappers.formatPrice(
            purchaseProduct.priceValue / 100.0f,
            purchaseProduct.currencyCode
        )
        binding.startPurchase.text = context.getString(
            R.string.pay_dia_confirm_and_pay,
            skuItem?.price ?: localPrice
        )
        binding.root.setOnClickListener { listener?.onClick(it) }
    }
}
