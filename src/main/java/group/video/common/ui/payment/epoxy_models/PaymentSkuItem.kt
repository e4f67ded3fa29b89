/*
 * Shows one purchasable product as a list card: its name, premium caption, price, a colored badge,
 * and a tap that returns the product. Epoxy sets product and the callbacks, then calls bindView,
 * which fills every view from product.product and, when present, product.sku.
 */
package group.video.common.ui.payment.epoxy_models

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import mappers.ModelMappers
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.lorsania.app.R
import app.binding.ProductSkuItemBinding
import app.payment2.ProductSku

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
internal class PaymentSkuItem @JvmOverloads internal constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ProductSkuItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    @CallbackProp
    var limitFinishListener: (() -> Unit)? = null
    @ModelProp
    lateinit var product: ProductSku
    @CallbackProp
    var listener: ((ProductSku) -> Unit)? = null

    @AfterPropsSet
    fun bindView() {
        val purchaseProduct = product.product
        val skuItem = product.sku
        // priceValue is divided by 100 before formatting; for example, 1299 shows as 12.99 in the
        // product's currency.
        val localPrice = ModelMappers.formatPrice(
            purchaseProduct.priceValue / 100.0f,
            purchaseProduct.currencyCode
        )
        binding.tvSkuTitle.text = purchaseProduct.name
        // A blank premium hides the caption, but the caption text is still set.
        binding.tvSkuVouchers.isVisible = !purchaseProduct.premium.isBlank()
        binding.tvSkuVouchers.text = context.getString(
            R.string.purchase_sku_caption_short, purchaseProduct.premium
        )
        // The sku price string wins when sku is not null.
        binding.itemProductLocalPrice.text = skuItem?.price ?: localPrice
        // INVISIBLE keeps the badge's space in the layout, so cards with and without a badge stay
        // aligned.
        binding.itemProductBadge.visibility =
            if (purchaseProduct.badgeText.isBlank()) View.INVISIBLE else View.VISIBLE
        binding.itemProductBadge.text = purchaseProduct.badgeText
        val background = binding.itemProductBadge.background
        background?.let {
            // Only a GradientDrawable background is recolored; badgeColor must be a format
            // Color.parseColor accepts, or it throws IllegalArgumentException.
            if (it is GradientDrawable && !purchaseProduct.badgeColor.isBlank()) {
                it.setColor(Color.parseColor(purchaseProduct.badgeColor))
            }
            binding.itemProductBadge.background = it
        }
        // The callback receives the product that was bound, so the tap reports the card's current
        // product.
        binding.root.setOnClickListener {
            listener?.invoke(product)
        }
    }
}
