/*
 * Custom view for one purchasable option in a selectable list. The caller sets product, position,
 * selectedPosition and listener. bindProduct then fills the badge, prices and title, and marks the
 * card selected when position equals selectedPosition. A tap only reports the product and this
 * position. The highlight changes only when the view is bound again with new values.
 */
package group.video.common.ui.exchange.epoxy_models

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.ProductSkuBinding
import com.airbnb.epoxy.AfterPropsSet
import com.lorsania.app.R
import app.model.UserVIPInfoDetail
import app.model.UserVIPRecharge

class ExchangeSkuItem(context: Context) : FrameLayout(context, null, 0) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated into this view on first access, which is the first bindProduct call.
     */
    private val binding: ProductSkuBinding by lazy {
        ProductSkuBinding.inflate(LayoutInflater.from(context), this, true)
    }

    lateinit var userVipInfo: UserVIPInfoDetail

    lateinit var product: UserVIPRecharge

    /**
     * The current Selected Position
     */
    @JvmField
    var selectedPosition: Int = 0

    /**
     * This item position
     */
    @JvmField
    var position: Int = 0

    var listener: ((UserVIPRecharge, index: Int) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    @AfterPropsSet
    fun bindProduct() {
        if (product.isFirstMonth) {
            // first month
            binding.itemProductBadge.text = context.getString(R.string.first_time)
            // The first $ is literal text, so a firstMonthPrice of 4.99 shows as $4.99.
            binding.vipSkuPrice.text = "$${product.firstMonthPrice}"
        } else {
            binding.itemProductBadge.text = product.badgeText.trim()
            binding.vipSkuPrice.text = "$${product.price}"
        }
        // Visibility follows badgeText even in the first-month branch, so a blank badgeText hides
        // the first-time label too. INVISIBLE keeps the badge's space in the layout.
        binding.itemProductBadge.visibility = if (product.badgeText.isBlank()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        binding.vipSkuTitle.text = product.title
        if (product.originPrice.isNotEmpty()) {
            binding.vipSkuOriginPrice.visibility = VISIBLE
            binding.vipSkuOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.vipSkuOriginPrice.text =
                "$${product.originPrice}"
        } else {
            binding.vipSkuOriginPrice.visibility = INVISIBLE
        }
        // For example, position 2 with selectedPosition 2 marks this card selected, and any other
        // selectedPosition clears it.
        binding.cl1.isSelected = selectedPosition == position
        binding.root.setOnClickListener {
            listener?.invoke(product, position)
        }
    }
}
