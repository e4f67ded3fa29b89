/*
 * Exposes ViewParent.parent as a function value, which returns null at the top of the hierarchy.
 */
package app.view

import android.view.ViewParent

object ViewParentGetParentFunction : (ViewParent) -> ViewParent? {
    override fun invoke(p1: ViewParent): ViewParent? {
        return p1.parent
    }
}
