/*
 * Adds two public, mutable fields to a DialogFragment: a nullable close listener and a handled
 * flag that starts false.
 */
package prompt

import androidx.fragment.app.DialogFragment

/**
 * A prompt closed by its close button (history.ClickHandler kind 17): [listener] hears the close
 * unless one of the prompt's own actions has already [handled] it.
 */
open class PromptDialog : DialogFragment() {
    interface Listener {
        fun onClose()
    }

    var handled = false
    var listener: Listener? = null
}
