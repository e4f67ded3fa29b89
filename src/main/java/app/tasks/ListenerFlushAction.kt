/*
 * Delivers queued data for the first count listener entries of the registry. Each pending item
 * goes to its listener in order, and then that queue is cleared so the items are not delivered
 * again. A count of zero or less does nothing.
 */
package app.tasks

import kotlin.jvm.internal.Lambda

class ListenerFlushAction(
    private val owner: ListenerRegistry
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val list = owner.listeners
        val count = list.count
        if (count <= 0) return

        for (i in 0 until count) {
            val entry = list.items[i] as ListenerRegistry.ListenerEntry
            val queue = entry.pending
            if (queue.isEmpty()) continue

            for (data in queue) {
                entry.listener.handle(data)
            }

            queue.clear()
        }
    }
}
