/*
 * Asks NotificationManagerCompat on each call, so the answer follows the current system setting
 * for this app.
 */
package app.callbacks

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Whether the user lets this app post notifications. */
class NotificationChecker(private val context: Context) {
    fun isEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
