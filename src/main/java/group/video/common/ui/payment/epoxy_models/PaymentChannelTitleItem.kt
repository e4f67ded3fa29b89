package group.video.common.ui.payment.epoxy_models

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.lorsania.app.R
import app.binding.SingleTextBinding
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import y3.a_2

@EpoxyModelClass(layout = R.layout.ui_single_line_text_w_one_line)
abstract class PaymentChannelTitleItem : ViewBindingEpoxyModelWithHolder() {

    @EpoxyAttribute
    var currentMode = false

    override fun bind(viewBinding: a_2) {
        viewBinding as SingleTextBinding
        // Resources come from textView's context, but the text goes to textViewCopy. With
        // currentMode set, the current-mode label replaces the channel title.
        viewBinding.textViewCopy.text =
            if (currentMode) viewBinding.textView.context.resources.getString(R.string.current_payment_mode)
            else
                viewBinding.textView.context.resources.getString(R.string.payment_channel_title)
    }
}
