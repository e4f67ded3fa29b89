/*
 * Stores one action and, once attached, runs it on each pull.
 */
package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Joins a pull-to-refresh layout to one action: `RefreshHelper(layout).onRefresh { ... }.attach()`. */
class RefreshHelper(private val layout: SwipeRefreshLayout) {
    private var action: () -> Unit = {}

    fun onRefresh(action: () -> Unit): RefreshHelper {
        this.action = action
        return this
    }

    fun attach(): RefreshHelper {
        // The listener reads the field at refresh time, so an onRefresh call made after attach
        // still takes effect.
        layout.setOnRefreshListener { action() }
        return this
    }
}
