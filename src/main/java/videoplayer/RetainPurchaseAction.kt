package videoplayer

import androidx.navigation.fragment.findNavController
import app.directpayment.RetainDialog
import app.model.RetainChargeInfo
import com.lorsania.app.fragments.video.VideoPlayerScreen

/**
 * Buttons of the retain offer shown on back press: confirm orders the offer's product on the
 * current platform and channel, cancel leaves the player.
 */
class RetainPurchaseAction(
    private val screen: VideoPlayerScreen,
    private val offer: RetainChargeInfo
) : RetainDialog.RetainCallback {
    override fun onConfirm() {
        screen.isPaying = true
        screen.paymentViewModel.createOrder(
            offer.id,
            screen.currPlatform,
            screen.currentChannel?.paymentType ?: "",
            screen.currentChannel?.countryCode ?: "",
        )
    }

    override fun onCancel() {
        screen.findNavController().popBackStack()
    }
}
