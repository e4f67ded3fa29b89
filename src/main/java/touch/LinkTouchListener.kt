/*
 * Delegates every touch, and returning false lets the view handle touches away from links as
 * usual.
 */
package touch

import android.view.MotionEvent
import android.view.View

/** Hands a text view's touches to [handler], so only its link spans react. */
class LinkTouchListener(private val handler: LinkTouchHandler) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = handler.handle(event)
}
