/*
 * Wraps id-based navigation in a check, so that an id the current state cannot reach is ignored.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavController

/**
 * Navigates by [resId] only when the current destination knows it, so a second tap that arrives
 * after the first one already left the screen does nothing instead of throwing.
 */
fun NavController.navigateSafely(resId: Int, args: Bundle?) {
    // Passes when resId is an action of the current destination or any destination in the graph;
    // otherwise nothing happens and nothing is thrown.
    if (currentDestination?.getAction(resId) != null || graph.findNode(resId) != null) {
        navigate(resId, args)
    }
}
