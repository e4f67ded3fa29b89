/*
 * Holds one process-wide label that is null until setFineLabel first runs; each call replaces the
 * previous value.
 */
package app.home

/** Where the current purchase flow was started from ("home", "pop", ...), for the purchase events. */
object InfoHelper {
    var label: String? = null
        private set

    @JvmStatic
    fun setFineLabel(source: String) {
        label = source
    }
}
