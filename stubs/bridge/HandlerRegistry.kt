// Stand-in for an outside tracking SDK's handler registry (not served): it keeps the handler.
package bridge

object HandlerRegistry {
    @JvmField var handler: Any? = null
}
