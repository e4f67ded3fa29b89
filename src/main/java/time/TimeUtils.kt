/*
 * Compares calendar dates in the device's default time zone.
 */
package time

import java.util.Calendar

object TimeUtils {
    /** Whether [timeMillis] falls on today's date in the device's time zone; 0 never does. */
    @JvmStatic
    fun isToday(timeMillis: Long): Boolean {
        val then = Calendar.getInstance().apply { this.timeInMillis = timeMillis }
        val now = Calendar.getInstance()
        // Both fields are needed, because day 40 of last year has the same day-of-year as day 40
        // of this year.
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
            then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }
}
