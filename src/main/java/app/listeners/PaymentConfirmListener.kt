/*
 * Handles the two buttons of the retain dialog on the video screen. Cancel opens a second confirm
 * dialog, whose RetainDialogListener either shows the hidden retain dialog again or closes
 * everything and pops the screen. Confirm logs an add-to-cart event and opens the payment dialog
 * for unlockInfo's sku, retain id and price. Every dialog is shown through the fragment's child
 * fragment manager.
 */
package app.listeners

import analytics.EventLogger
import app.directpayment.RetainConfirmDialog
import app.directpayment.RetainDialog
import androidx.navigation.fragment.NavHostFragment
import app.model.RetainChargeInfo
import com.lorsania.app.fragments.video.VideoPlayerScreen
import group.video.common.ui.payment.dialog.PaymentDialogFragment

internal class PaymentConfirmListener(
    private val fragment: VideoPlayerScreen,
    private val unlockInfo: RetainChargeInfo
) : RetainDialog.RetainCallback {

    override fun onCancel() {
        RetainConfirmDialog().also { dialog ->
            dialog.setCallback(RetainDialogListener(dialog, fragment))
            val fm = fragment.childFragmentManager
            dialog.show(fm, "RetainConfirmDialog")
        }
        // The retain dialog is hidden rather than dismissed, so staying can show it again.
        fragment.retainDialog?.setHidden(true)
    }

    override fun onConfirm() = with(unlockInfo) {
        // The logged amount is priceValue multiplied by 10000, so a priceValue of 3 logs 30000.
        EventLogger.logAddToCart(priceValue * 10000L, currencyCode)
        fragment.retainEnabled = false
        PaymentDialogFragment.newInstance(
            skuId = id, retainId = retainId, price = priceValue.toString(), currencyCode = currencyCode
        ).show(fragment.childFragmentManager, "PaymentDialogFragment")
    }

    class RetainDialogListener(
        private val dialog: RetainConfirmDialog,
        private val fragment: VideoPlayerScreen
    ) : RetainConfirmDialog.RetainConfirmCallback {

        override fun onCancel() {
            dialog.dismiss()
            fragment.retainDialog?.setHidden(false)
        }

        override fun onConfirm() {
            dialog.dismiss()
            fragment.retainDialog?.dismiss()
            // The nav controller is found from the confirm dialog, which sits under the video
            // screen, so popping leaves that screen after both dialogs are closed.
            NavHostFragment.findNavController(dialog).popBackStack()
        }
    }

}
