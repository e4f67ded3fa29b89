/*
 * Blank means null, empty or whitespace only: " " shows the common hint, while "Timeout" is shown
 * as it is.
 */
package errors

import android.content.Context
import com.lorsania.app.R

/** The text shown for a failed request: the server's message, or a common hint when it sent none. */
object ErrorMessageFormatter {
    @JvmStatic
    fun format(context: Context, code: Int, message: String?): String =
        if (message.isNullOrBlank()) context.getString(R.string.error_hint_text_common) else message
}
