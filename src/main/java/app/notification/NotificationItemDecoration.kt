/*
 * Pads every notification row by 20dp left and right and 14dp on top; the bottom keeps the zero
 * set by the base implementation, so rows sit 14dp apart.
 */
package app.notification

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dimens.dpToPx

class NotificationItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = 20.dpToPx()
        outRect.right = 20.dpToPx()
        outRect.top = 14.dpToPx()
    }
}
