/*
 * Sets spacing around items in an Epoxy-backed list. Title models get a 20dp margin on the left,
 * top and right, and card models are spaced as a three-column grid chosen by their own index.
 */
package com.lorsania.app.fragments.rewards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import dimens.Dimens as DensityUtils
import items.RecommendBookModel as RewardCardModel
import app.rewards.ui.TitleItemModel
import dimens.Dimens

class RewardItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        // Offsets change only for an Epoxy controller adapter and a bound position; otherwise they
        // stay as the base call set them.
        if (adapter is com.airbnb.epoxy.EpoxyControllerAdapter && childAdapterPosition != RecyclerView.NO_POSITION) {
            val adapterModel = adapter.getModelAtPosition(childAdapterPosition)
            //是标题头
            if (adapterModel is TitleItemModel) {
                outRect.set(
                    Dimens.dp(20),
                    Dimens.dp(20),
                    Dimens.dp(20),
                    Dimens.dp(0),
                )
            } else if (adapterModel is RewardCardModel) {
                // three cards per row: outer columns get the wide edge margin
                when (adapterModel.index % 3) {
                    // In the first column the left edge is 20dp and the right about 6.67dp; every
                    // column totals 26.67dp of horizontal inset, so the cells keep equal widths.
                    0 -> {
                        outRect.set(
                            Dimens.dp(20),
                            Dimens.dp(12),
                            DensityUtils.dpFloat(20f / 3).toInt(),
                            0,
                        )
                    }

                    // In the middle column each side is about 13.33dp, so each gap to a neighbour
                    // is 6.67 + 13.33 = 20dp, which matches the outer edges.
                    1 -> {
                        outRect.set(
                            DensityUtils.dpFloat(40f / 3).toInt(),
                            Dimens.dp(12),
                            DensityUtils.dpFloat(40f / 3).toInt(),
                            0,
                        )
                    }

                    else -> {
                        // The last column mirrors the first. The column comes from the model's
                        // index, not the adapter position, so title rows don't shift it.
                        outRect.set(
                            DensityUtils.dpFloat(20f / 3).toInt(),
                            Dimens.dp(12),
                            Dimens.dp(20),
                            0,
                        )
                    }
                }
            }
        }
    }
}
