/*
 * Click action that navigates from the main screen to the profile screen, then logs the click as a
 * named event and through its own analytics call.
 */
package app.mine

import analytics.EventLogger
import androidx.navigation.fragment.NavHostFragment
import com.lorsania.app.R

class ProfileNavAction(
    private val fragment: MineFragment
) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_mainScreen_to_profileFragment,
            null,
            null
        )
        EventLogger.mFbLogger.logEvent("mine_profile_click", null)
        EventLogger.mAnalytics.mineProfileClick()
    }
}
