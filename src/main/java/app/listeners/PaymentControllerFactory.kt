/*
 * Builds a new PaymentDialogController on each invoke, with item clicks forwarded through
 * PaymentItemClickListener to the given PaymentLayout's click handler.
 */
package app.listeners

import com.lorsania.app.fragments.video.PaymentLayout
import group.video.common.ui.payment.dialog.PaymentDialogController
import kotlin.jvm.internal.Lambda

internal class PaymentControllerFactory(
    private val layout: PaymentLayout
) : Lambda<PaymentDialogController>(0), Function0<PaymentDialogController> {
    override fun invoke(): PaymentDialogController = PaymentDialogController().apply {
        setOnEpoxyItemClickedListener(PaymentItemClickListener(layout))
    }
}
