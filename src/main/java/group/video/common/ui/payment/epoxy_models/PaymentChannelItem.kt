/*
 * Binds one payment channel row: its name, an optional discount badge, an icon and a selection
 * look, and reports taps with the channel name. Epoxy fills in the attributes and then calls bind,
 * which sets every view from them. Rows are recycled, so bind resets each view on every call
 * rather than only when a value is present.
 */
package group.video.common.ui.payment.epoxy_models

import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.lorsania.app.R
import app.binding.ChannelItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.model.PaymentChannel

@EpoxyModelClass(layout = R.layout.channel_item)
abstract class PaymentChannelItem : ViewBindingEpoxyModelWithHolder<ChannelItemBinding>() {

    /**
     * This must be set before bind runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var paymentChannel: PaymentChannel

    /**
     * In the shown code its only use is the comparison with 4 that hides the badge.
     */
    @EpoxyAttribute
    @JvmField
    var channelType: Int = 0

    @EpoxyAttribute
    @JvmField
    var selected: Boolean = false

    @EpoxyAttribute
    @JvmField
    var ignoreSelection: Boolean = false

    @EpoxyAttribute
    @JvmField
    var selectListener: ((String) -> Unit)? = null

    override fun ChannelItemBinding.bind() {
        val viewBinding = this
        viewBinding.tvChannelName.text = paymentChannel.channelName
        // The extra discount badge is never shown for channel type 4
        viewBinding.tvChannelExtraDiscount.isVisible = !paymentChannel.badgeText.isBlank() && channelType != 4
        viewBinding.tvChannelExtraDiscount.text = paymentChannel.badgeText
        // A recycled row may still have a Glide load pending from another channel, so that load is
        // cleared before a local drawable is set; otherwise it could finish later and replace the
        // new icon.
        Glide.with(viewBinding.ivChannelIcon).clear(viewBinding.ivChannelIcon)
        // Three codes use bundled drawables, and any other code, including an empty one, loads
        // paymentLogo from the network.
        when (paymentChannel.channelCode) {
            "googleplay" -> viewBinding.ivChannelIcon.setImageResource(R.drawable.ic_payment_channel_googleplay)
            "huawei" -> viewBinding.ivChannelIcon.setImageResource(R.drawable.ic_payment_channnel_huawei)
            "paypal" -> viewBinding.ivChannelIcon.setImageResource(R.drawable.ic_payment_channnel_paypal)
            else -> Glide.with(viewBinding.ivChannelIcon)
                .load(paymentChannel.paymentLogo)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewBinding.ivChannelIcon)
        }

        viewBinding.clLayout.setBackgroundResource(
            if (selected) R.drawable.bg_payment_item_channel_selected else R.drawable.bg_payment_item_channel_unselected
        )
        // The background depends only on selected, but the check mark also needs ignoreSelection
        // to be false; for example, selected true with ignoreSelection true gives the selected
        // background with no check mark.
        viewBinding.ivSelected.visibility = if (selected && !ignoreSelection) View.VISIBLE else View.GONE

        // Callers get the channel name, which the pages' click listeners and selection match on.
        viewBinding.clLayout.setOnClickListener { selectListener?.invoke(paymentChannel.channelName) }
    }
}
