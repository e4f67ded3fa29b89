/*
 * Renders one purchasable coin pack with its coin count, optional bonus caption, price and
 * optional colored badge. Epoxy sets product, which pairs the backend product with an optional
 * store sku, before bind runs.
 */
package com.lorsania.app.fragments.video.payment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.FrameLayout
import mappers.ModelMappers
import androidx.core.view.isVisible
import app.payment2.ProductSku
import app.callbacks2.ClickDispatcher
import com.airbnb.epoxy.AfterPropsSet
import com.lorsania.app.R
import app.binding.SkuItemBinding
import app.payment.VideoPaymentSkuInflater

class VideoPaymentSkuItem(context: Context) : FrameLayout(context, null, 0) {
    var listener: ((ProductSku) -> Unit)? = null

    var limitFinishListener: (() -> Unit)? = null

    lateinit var product: ProductSku

    private val binding: SkuItemBinding by lazy(VideoPaymentSkuInflater(context, this))

    @AfterPropsSet
    @SuppressLint("RestrictedApi")
    fun bind() {
        val purchaseProduct = product.product
        val sku = product.sku

        // priceValue is in hundredths, so 499 with currency USD is formatted from 4.99.
        var price = ModelMappers.formatPrice(purchaseProduct.priceValue.toFloat() / 100f, purchaseProduct.currencyCode)

        binding.skuTitle.text = purchaseProduct.coinNum
        binding.skuVouchers.isVisible = purchaseProduct.premium.isNotBlank()
        binding.skuVouchers.text = context.getString(R.string.purchase_sku_caption_short, purchaseProduct.premium)

        // The store sku's price string is used when a sku is present; the locally formatted price
        // is only a fallback.
        binding.productLocalPrice.text = sku?.price ?: price

        binding.productBadge.run {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            visibility = if (purchaseProduct.badgeText.isBlank()) INVISIBLE else VISIBLE
            text = purchaseProduct.badgeText
            val drawable = background
            if (drawable != null) {
                if (drawable is GradientDrawable && purchaseProduct.badgeColor.isNotBlank()) {
                    // Only a GradientDrawable background can be recolored here; Color.parseColor
                    // throws IllegalArgumentException if badgeColor is not a color it understands.
                    drawable.setColor(Color.parseColor(purchaseProduct.badgeColor))
                }
                background = drawable
            }
        }

        binding.root.setOnClickListener(ClickDispatcher(this, 6))

    }
}
