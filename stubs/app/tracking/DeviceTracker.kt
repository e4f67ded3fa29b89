// Stand-in for an outside tracking SDK's device binding (not served): it keeps the id the server
// bound to this install and sends nothing.
package app.tracking

object DeviceTracker {
    @JvmStatic var boundId: String? = null
        private set

    @JvmStatic fun onBound(id: String?) {
        boundId = id
    }
}
