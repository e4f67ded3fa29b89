/*
 * Computes each item's dp offsets from its adapter position and the list's orientation, read from
 * the layout manager on every call. A manager that is not a LinearLayoutManager counts as
 * vertical.
 */
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dimens.Dimens

/**
 * Spacing for a linear list, all values in dp: the edges around the whole list, firstSpacing
 * between items of a horizontal list and lastSpacing between items of a vertical one.
 */
class SpacingDecoration(private val builder: Builder = Builder()) : RecyclerView.ItemDecoration() {

    class Builder {
        var leftSpacing = 0
        var rightSpacing = 0
        var topSpacing = 0
        var bottomSpacing = 0
        var firstSpacing = 0
        var lastSpacing = 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position, such as one being removed, gets no offset from this
        // decoration.
        if (position == RecyclerView.NO_POSITION) return
        val first = position == 0
        val last = position == state.itemCount - 1
        val horizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL
        with(builder) {
            if (horizontal) {
                // Example with leftSpacing 16 and firstSpacing 8: item 0 gets 16 dp on its left
                // and the others 8. Only the last item gets rightSpacing.
                outRect.set(Dimens.dp(if (first) leftSpacing else firstSpacing), Dimens.dp(topSpacing),
                        Dimens.dp(if (last) rightSpacing else 0), Dimens.dp(bottomSpacing))
            } else {
                // Item 0 gets topSpacing above and the others lastSpacing. Only the last item gets
                // bottomSpacing below.
                outRect.set(Dimens.dp(leftSpacing), Dimens.dp(if (first) topSpacing else lastSpacing),
                        Dimens.dp(rightSpacing), Dimens.dp(if (last) bottomSpacing else 0))
            }
        }
    }
}
