/*
 * Stateless selection value: every Selection equals every other one, its hash is always 0, and
 * toString reports null start and end with uncrossed handles.
 */
package app.selection

class Selection {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Selection) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "Selection(start=null, end=null, handlesCrossed=false)"
    }
}
