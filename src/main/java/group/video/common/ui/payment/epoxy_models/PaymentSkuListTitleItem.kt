/*
 * Shows the title of the product list, plus an optional up-to line built from upPercent and
 * showTopUp.
 */
package group.video.common.ui.payment.epoxy_models

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.lorsania.app.R
import app.binding.UpDescItemBinding
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.up_desc_item)
abstract class PaymentSkuListTitleItem : ViewBindingEpoxyModelWithHolder<UpDescItemBinding>() {

    @EpoxyAttribute
    @JvmField
    var showTopUp: Boolean = false

    @EpoxyAttribute
    @JvmField
    var upPercent: Int = 0

    override fun UpDescItemBinding.bind() {
        val viewBinding = this
        // When upPercent is 0 or less, the line is hidden; for example, with upPercent 20 and
        // showTopUp true, it shows the up-to text, a space and then the top-up text.
        if (upPercent > 0) {
            viewBinding.upDesc.visibility = View.VISIBLE
            viewBinding.upDesc.text = viewBinding.root.resources.getString(
                R.string.up_to_placeholder_mine, upPercent
            ).let {
                if (showTopUp) {
                    it + " " +
                            viewBinding.root.resources.getString(R.string.payment_sku_list_top_up_first)
                } else {
                    it
                }
            }
        } else {
            viewBinding.upDesc.visibility = View.GONE
        }
        // The title is set on every bind, whether or not the up-to line is shown.
        viewBinding.tvTitle.text =
            viewBinding.root.resources.getString(R.string.payment_skus_title)
    }
}
