/*
 * Sets offsets only for exchange SKU cells arranged in three columns, choosing the column from
 * each model's realPos instead of its adapter position. Other views, adapters that are not Epoxy
 * controller adapters, and views without an adapter position keep the default offsets.
 */
package app.store2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.exchange.epoxy.ExchangeSkuItemModel
import dimens.Dimens
import com.airbnb.epoxy.EpoxyControllerAdapter

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        if (adapter !is EpoxyControllerAdapter || pos < 0) return
        val model = adapter.getModelAtPosition(pos)
        if (model !is ExchangeSkuItemModel) return
        // Three columns: the outer columns get 16dp edge padding, the middle one 8dp on both sides
        when (model.realPos % 3) {
            // Every SKU cell gets a -135dp top offset, so it overlaps the view above it; e.g.
            // realPos 4 gives 4 % 3 = 1, the middle column.
            0 -> outRect.set(Dimens.dp(16), Dimens.dp(-135), Dimens.dp(0), 0)
            1 -> outRect.set(Dimens.dp(8), Dimens.dp(-135), Dimens.dp(8), 0)
            else -> outRect.set(Dimens.dp(0), Dimens.dp(-135), Dimens.dp(16), 0)
        }
    }
}
