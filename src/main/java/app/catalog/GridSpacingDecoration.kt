/*
 * Gives grid items horizontal offsets so the outer margins and the gaps between columns all come
 * out at 20 dp, plus a 12 dp bottom gap. With s = 20 dp in px and 3 columns, the row's total of 4s
 * is shared out as 4s/3 per item. For s = 60 px this gives column 0 left 60 and right 20, column 1
 * left 40 and right 40, and column 2 left 20 and right 60. Neighbouring offsets add up to 60
 * between columns. The column comes from adapter position modulo span count, which holds only
 * while every item takes one span. Other layout managers get no extra offsets.
 */
package app.catalog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.DisplayUtils

class GridSpacingDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        when (val layoutManager = parent.getLayoutManager()) {
            is GridLayoutManager -> {
                val spanCount = layoutManager.spanCount
                val column: Int = parent.getChildAdapterPosition(view) % spanCount
                // Spreads the gaps between and beside the columns over the items of a row
                val spacing = DisplayUtils.dp2px(20)
                val edgeSpacing = DisplayUtils.dp2px(20) * 2
                val perItemPenalty = (spacing - (DisplayUtils.dp2px(20) * (spanCount - 1) + edgeSpacing) / spanCount) * column
                outRect.left = DisplayUtils.dp2px(20) + perItemPenalty
                val rightEdgeSpacing = DisplayUtils.dp2px(20) * 2
                outRect.right = (DisplayUtils.dp2px(20) * (spanCount - 1) + rightEdgeSpacing) * (column + 1) / spanCount - DisplayUtils.dp2px(20) * column - DisplayUtils.dp2px(
                    20
                )
                outRect.bottom = DisplayUtils.dp2px(
                    12
                )
            }
        }
    }
}
