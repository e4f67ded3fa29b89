package app.mine

import app.navigation.AppPrefs
import com.lorsania.app.R

class FeedbackNavAction(
    private val dialog: RatingDialogFragment
) : () -> Unit {
    override fun invoke() {
        AppPrefs.navController(dialog).navigate(
            R.id.userFeedBackFragment,
            null,
            null
        )
        // The dialog is closed only after navigation to feedback has been requested.
        dialog.close(false, false)
    }
}
