/*
 * Click action that navigates from the main screen to the notification screen, then records the
 * click twice: once as a named event with no parameters and once through a dedicated analytics
 * call.
 */
package app.mine

import analytics.EventLogger
import androidx.navigation.fragment.NavHostFragment
import com.lorsania.app.R

class NotificationNavAction(
    private val fragment: MineFragment
) : () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_mainScreen_to_notificationFragment,
            null,
            null
        )
        EventLogger.mFbLogger.logEvent("mine_notification_click", null)
        EventLogger.mAnalytics.mineNotificationClick()
    }
}
