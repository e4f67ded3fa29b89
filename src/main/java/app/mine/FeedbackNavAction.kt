/*
 * Navigates from the rating dialog to the feedback destination with no arguments or options, then
 * dismisses the dialog.
 */
package app.mine

import androidx.navigation.fragment.NavHostFragment
import com.lorsania.app.R

class FeedbackNavAction(
    private val dialog: RatingDialogFragment
) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(dialog).navigate(
            R.id.userFeedBackFragment,
            null,
            null
        )
        dialog.dismiss()
    }
}
