/*
 * Shows short toasts, and build copies through toList, so later changes to the builder do not show
 * in the returned list.
 */
package utils

import android.content.Context
import android.widget.Toast

/** The app's toast helper. */
object ListUtils {
    /** Shows [text] as a short toast; with no context nothing is shown. */
    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) {
        // A null context is skipped without error, so callers may pass null.
        if (context != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    /** The read-only list of what a list builder collected (the older shelf reducer's appended page). */
    @JvmStatic
    fun <E> build(builder: MutableList<E>): List<E> = builder.toList()
}
