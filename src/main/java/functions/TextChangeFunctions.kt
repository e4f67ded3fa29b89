package functions

import io.reactivex.functions.Function
import ui.textevent.TextViewAfterTextChangeEvent

/** Maps of text-change events. */
object TextChangeFunctions {
    /** Whether the feedback text is over its 500-character limit (null text counts as 0). */
    @JvmField
    val MAPPER = Function<TextViewAfterTextChangeEvent, Boolean> { (it.editable?.length ?: 0) > 500 }
}
