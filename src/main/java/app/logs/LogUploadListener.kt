/*
 * A single callback for the success case, with no method here for reporting failure.
 */
package app.logs

/** Told when the instrument logs were accepted by the server. */
interface LogUploadListener {
    fun onUploadSuccess()
}
