package handlers

import io.reactivex.functions.Consumer

/** Consumers of mapped text-change events. */
object TextChangeHandlers {
    /** Takes the over-limit flag; the limit itself is kept by the input's maxLength. */
    @JvmField
    val HANDLER = Consumer<Boolean> { }
}
