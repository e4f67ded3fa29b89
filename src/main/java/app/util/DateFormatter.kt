/*
 * Formats epoch milliseconds as a date only, with no time of day, using the device's date format.
 */
package app.util

import android.content.Context
import android.text.format.DateFormat
import java.util.Date

/** Dates shown to the user, in the device's own date format. */
object DateFormatter {
    @JvmStatic
    fun formatDate(context: Context, millis: Long): String = DateFormat.getDateFormat(context).format(Date(millis))
}
