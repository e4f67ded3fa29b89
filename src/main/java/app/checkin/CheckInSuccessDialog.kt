/*
 * A binding dialog that inflates dialog_check_in_success, fills the bonus line from premium and
 * closes when its button is pressed.
 */
package app.checkin

import android.view.LayoutInflater
import android.view.ViewGroup
import app.actiondialog.BaseBindingDialogFragment
import app.binding.CheckInSuccessBinding
import com.lorsania.app.R

/** Shown after a check-in (EventHandler kind 3): the bonus earned today; the button closes it. */
class CheckInSuccessDialog : BaseBindingDialogFragment<CheckInSuccessBinding>() {
    /** The bonus text the check-in gave, as the rewards state holds it. */
    @JvmField var premium: String = ""

    override fun initView() {
        // premium must be set before the view is built; the string resource formats it into the
        // message.
        binding.checkInSuccessPremium.text = getString(R.string.check_in_success_premium, premium)
        binding.checkinSuccessButton.setOnClickListener { dismiss() }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CheckInSuccessBinding =
        CheckInSuccessBinding.bind(inflater.inflate(R.layout.dialog_check_in_success, container, false))
}
