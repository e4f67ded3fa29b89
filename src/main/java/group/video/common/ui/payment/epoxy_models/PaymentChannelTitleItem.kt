/*
 * Shows the heading above the payment channel list, picking one of two string resources by
 * currentMode.
 */
package group.video.common.ui.payment.epoxy_models

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.lorsania.app.R
import app.binding.SingleTextBinding
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.ui_single_line_text_w_one_line)
abstract class PaymentChannelTitleItem : ViewBindingEpoxyModelWithHolder<SingleTextBinding>() {

    /**
     * It defaults to false, which shows the channel title.
     */
    @EpoxyAttribute
    @JvmField
    var currentMode = false

    override fun SingleTextBinding.bind() {
        val viewBinding = this
        // With currentMode set, the current-mode label replaces the channel title.
        viewBinding.textView.text =
            if (currentMode) viewBinding.textView.context.resources.getString(R.string.current_payment_mode)
            else
                viewBinding.textView.context.resources.getString(R.string.payment_channel_title)
    }
}
