package videoplayer

import androidx.fragment.app.DialogFragment

/**
 * Closes [dialog]; the "cancel" button of the player's add-to-library prompt.
 */
class DialogDismissAction(private val dialog: DialogFragment) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
