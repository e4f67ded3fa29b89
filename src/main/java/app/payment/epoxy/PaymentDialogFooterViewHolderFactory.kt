/*
 * When invoked, inflates the bottom-tips layout into the dialog footer model and returns a
 * ViewAllHeaderBinding over it. The model must be a ViewGroup, and each call adds one more child.
 */
package app.payment.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ViewAllHeaderBinding
import com.lorsania.app.R
import group.video.common.ui.payment.epoxy_models.PaymentDialogFooter
import kotlin.jvm.internal.Lambda

internal class PaymentDialogFooterViewHolderFactory(
    private val context: Context,
    private val footerView: PaymentDialogFooter
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        val inflater = LayoutInflater.from(context)

        val container = footerView as ViewGroup
        // The parent is given only to supply layout params. The view is attached explicitly by
        // addView right after.
        val child = inflater.inflate(
            R.layout.item_payment_dialog_bottom_tips,
            footerView as ViewGroup,
            false
        )
        container.addView(
            child
        )

        return ViewAllHeaderBinding.bind(child)
    }
}
