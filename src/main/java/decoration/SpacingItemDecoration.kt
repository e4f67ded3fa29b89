/*
 * Values are pixels with no dp conversion. Since only row 0 gets a top offset, the gap between
 * rows is vertical once, not twice.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Rows of a vertical list: [vertical] px above the first row and below each row, [horizontal] px at both sides. */
class SpacingItemDecoration(private val vertical: Int, private val horizontal: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view without an adapter position (-1) counts as not first.
        val top = if (parent.getChildAdapterPosition(view) == 0) vertical else 0
        outRect.set(horizontal, top, horizontal, vertical)
    }
}
