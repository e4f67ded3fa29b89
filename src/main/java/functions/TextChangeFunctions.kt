package functions

import io.reactivex.functions.Function
import ui.textevent.TextViewAfterTextChangeEvent

/** Maps of text-change events. */
object TextChangeFunctions {
    /** The changed text (empty when the view holds none). */
    @JvmField
    val MAPPER = Function<TextViewAfterTextChangeEvent, CharSequence> { it.editable ?: "" }
}
