package group.video.common.ui.payment.epoxy_models

import regex.m_2
import android.view.View
import androidx.core.view.isVisible
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.lorsania.app.R
import app.binding.ChannelItemBinding
import f5.c_2
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import k7.o2_2
import app.model.PaymentChannel
import y3.a_2

/**
 * The view binding passed to bind must be a ChannelItemBinding.
 */
@EpoxyModelClass(layout = R.layout.channel_item)
abstract class PaymentChannelItem : ViewBindingEpoxyModelWithHolder() {

    @EpoxyAttribute
    lateinit var paymentChannel: PaymentChannel

    @EpoxyAttribute
    var channelType: Int = 0

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var ignoreSelection: Boolean = false

    @EpoxyAttribute
    var selectListener: ((String) -> Unit)? = null

    override fun bind(viewBinding: a_2) {
        // This cast throws if the holder was built from a different binding.
        viewBinding as ChannelItemBinding
        viewBinding.channelName.text = paymentChannel.channelName
        // The extra discount badge is never shown for channel type 4
        viewBinding.tvChannelExtraDiscount.isVisible = !m_2.A(paymentChannel.badgeText) && channelType != 4
        // The text is set even while the badge is hidden.
        viewBinding.tvChannelExtraDiscount.text = paymentChannel.badgeText
        // These three codes use bundled icons. Any other code loads paymentLogo into the icon
        // instead.
        when (paymentChannel.channelCode) {
            "googleplay" -> viewBinding.channelIcon.setImageResource(R.drawable.ic_payment_channel_googleplay)
            "huawei" -> viewBinding.channelIcon.setImageResource(R.drawable.ic_payment_channnel_huawei)
            "paypal" -> viewBinding.channelIcon.setImageResource(R.drawable.ic_payment_channnel_paypal)
            else -> o2_2.B(viewBinding.channelIcon)
                .p(paymentChannel.paymentLogo)
                .Z(c_2.b())
                .P(viewBinding.channelIcon)
        }

        // The background depends only on selected. The checkmark below also needs ignoreSelection
        // to be false.
        viewBinding.containerLayout.setBackgroundResource(
            if (selected) R.drawable.bg_payment_item_channel_selected else R.drawable.bg_payment_item_channel_unselected
        )
        viewBinding.ivSelected.visibility = if (selected && !ignoreSelection) View.VISIBLE else View.GONE

        // Callers get the channel code, not the model.
        viewBinding.containerLayout.setOnClickListener { selectListener?.invoke(paymentChannel.channelCode) }
    }
}
