/*
 * A confirm dialog set up through its public fields before it is shown. showContent decides
 * whether mContent appears, and onlyAccount gives a single confirm button that only closes the
 * dialog. Otherwise, confirm calls onClick. The fields are read only when the dialog is created.
 */
package accountsettings

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.lorsania.app.R

/**
 * Asks before an account is unlinked. When it is the only way left to sign in ([onlyAccount]), it
 * only explains that and offers no unlink.
 */
class UnbindConfirmDialog : DialogFragment() {
    var mContent: String = ""
    var showContent = false
    var onlyAccount = false
    /**
     * May stay null; confirm then only closes the dialog.
     */
    var onClick: ConfirmListener? = null

    interface ConfirmListener {
        fun onConfirm()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        if (showContent) builder.setMessage(mContent)
        if (onlyAccount) {
            builder.setPositiveButton(R.string.confirm, null)
        } else {
            builder.setNegativeButton(R.string.cancel, null)
            builder.setPositiveButton(R.string.confirm) { _, _ -> onClick?.onConfirm() }
        }
        return builder.create()
    }
}
