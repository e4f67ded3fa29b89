/*
 * Opens the episode player from any screen through a single navigation action.
 */
package navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.lorsania.app.R

/** Opens a title (a series plays in the episode player) from lists and popups. */
object Navigator {

    /** [source] names the place the title was opened from. */
    @JvmStatic
    fun openBook(nav: NavController, bookId: String, source: String) {
        // The current destination must offer this action; otherwise NavController.navigate throws.
        nav.navigate(R.id.action_to_videoPlayerScreen, bundleOf("video_id" to bookId))
    }
}
