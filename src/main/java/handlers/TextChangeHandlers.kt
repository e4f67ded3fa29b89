package handlers

import android.text.Editable
import io.reactivex.functions.Consumer

/** Consumers of changed text. */
object TextChangeHandlers {
    /** Keeps the feedback text within its 500 characters (the counter shows "n/500"). */
    @JvmField
    val HANDLER = Consumer<CharSequence> { if (it is Editable && it.length > 500) it.delete(500, it.length) }
}
