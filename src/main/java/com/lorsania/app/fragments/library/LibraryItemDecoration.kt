/*
 * Sets each library row's outer spacing from the kind of Epoxy model at its position. Ads get a
 * 20dp frame with no bottom gap, history tiles get insets that depend on their column in a
 * four-column grid, and the more tile matches the last column. Shelf rows get 20dp sides and 10dp
 * above and below. Other models, and adapters that are not Epoxy controller adapters, keep the
 * zero offsets set by super.
 */
package com.lorsania.app.fragments.library

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyModel
import dimens.Dimens
import ui.AdViewModel
import app.ui.epoxy.HistoryItemModel2
import app.ui.epoxy.HistoryMoreModel2
import app.ui.epoxy.LibraryItemModel2
import units.DisplayUnits

class LibraryItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // -1 is NO_POSITION: the view has no adapter position, for example while it is being
        // removed, so there is no model to look up.
        if (position == -1) {
            return
        }
        if (adapter is EpoxyControllerAdapter) {
            val m: EpoxyModel<*> = adapter.getModelAtPosition(position)
            if (m is AdViewModel) {
                outRect.set(
                    Dimens.dpToPx(20),
                    Dimens.dpToPx(20),
                    Dimens.dpToPx(20),
                    Dimens.dpToPx(0)
                )
            } else if (m is HistoryItemModel2) {
                // History items sit in a grid of four columns
                when (m.position % 4) {
                    // The column comes from the model's own position, not from the adapter
                    // position found above. Facing sides pair up as 2+14, 8+8 and 14+2. For
                    // example, position 6 gives column 2, with 8 on the left and 14 on the right.
                    0 -> outRect.set(Dimens.dpToPx(20), Dimens.dpToPx(12), DisplayUnits.toPx(2f).toInt(), 0)
                    1 -> outRect.set(DisplayUnits.toPx(14f).toInt(), Dimens.dpToPx(12), Dimens.dpToPx(8), 0)
                    2 -> outRect.set(Dimens.dpToPx(8), Dimens.dpToPx(12), DisplayUnits.toPx(14f).toInt(), 0)
                    3 -> outRect.set(DisplayUnits.toPx(2f).toInt(), Dimens.dpToPx(12), Dimens.dpToPx(20), 0)
                }
            } else if (m is HistoryMoreModel2) {
                outRect.set(DisplayUnits.toPx(2f).toInt(), Dimens.dpToPx(12), Dimens.dpToPx(20), 0)
            } else if (m is LibraryItemModel2) {
                outRect.set(Dimens.dpToPx(20), Dimens.dpToPx(10), Dimens.dpToPx(20), Dimens.dpToPx(10))
            }
        }
    }
}
