/*
 * Holds a composition local for the current SelectionTracker, which is null by default. containsId
 * checks whether an id is in its selections, and gives false for a null tracker or a null map.
 */
package app.selection

import composition.Locals
import composition.ProvidedLocal

object SelectionHelper {
    val LocalSelectionTracker = Locals.create { null } as ProvidedLocal<SelectionTracker?>

    fun containsId(tracker: SelectionTracker?, id: Long): Boolean {
        return if (tracker == null) {
            false
        } else {
            tracker.selections?.containsKey(id) == true
        }
    }
}
