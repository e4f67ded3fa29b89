/*
 * Gives home list items their spacing by looking up the Epoxy model behind each child view and
 * setting left, top, right and bottom offsets for its type. Grid-style models choose the offsets
 * from their column, which comes from realPos modulo the column count. Each column's left and
 * right offsets add up to the same total, so columns stay equal in width. Views with no adapter
 * position, views under a non-Epoxy adapter and unlisted model types get no offset.
 */
package app.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import app.util.dpToPx
import app.util.dp
import app.home.models.TitleItemModel
import app.home.models.HomeBannerItemModel
import app.home.models.TopicStreamerItemModel
import app.home.models.BookGridItemModel
import app.home.models.BookGridSmallItemModel
import app.home.models.BookListLiteItemModel
import app.home.models.BookLikeItemModel
import app.home.models.BookListItemModel
import group.video.common.ui.home.epoxy_models.TitleLikeItem_

class HomeItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        with(outRect) {
            val curPos = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter
            // NO_POSITION is returned for a view that is no longer bound, for example during a
            // removal animation, so no model lookup is done for it.
            if (adapter is EpoxyControllerAdapter && curPos != RecyclerView.NO_POSITION) {
                when (val model: EpoxyModel<*> = adapter.getModelAtPosition(curPos)) {
                    is TopicStreamerItemModel -> {
                        // Two columns. An even position gets the 20dp outer margin on the left and
                        // 10dp toward its neighbour; an odd position mirrors this. Both sides
                        // total 30dp.
                        if (model.realPos_Int % 2 == 0) {
                            set(
                                20.dpToPx,
                                12.dpToPx,
                                10.dpToPx,
                                0
                            )
                        } else {
                            set(
                                10.dpToPx,
                                12.dpToPx,
                                20.dpToPx,
                                0
                            )
                        }
                    }
                    is BookListLiteItemModel -> {
                        // Same two-column mirroring with an 8dp inner gap, so each item's sides
                        // total 28dp.
                        if (model.realPos % 2 == 0) {
                            set(20.dpToPx, 12.dpToPx, 8.dpToPx, 4.dpToPx)
                        } else {
                            set(8.dpToPx, 12.dpToPx, 20.dpToPx, 4.dpToPx)
                        }
                    }
                    is BookLikeItemModel -> {
                        set(0, 12.dpToPx, 0, 4.dpToPx)
                    }
                    is BookListItemModel -> {
                        set(0, 12.dpToPx, 0, 4.dpToPx)
                    }
                    is BookGridItemModel -> {
                        // Three columns, each with about 26.67dp of horizontal offset: 20 + 6.67
                        // on the left column, 13.33 + 13.33 in the middle and 6.67 + 20 on the
                        // right.
                        when {
                            model.realPos % 3 == 0 -> set(20.dpToPx, 12.dpToPx, 6.6666665f.dp.toInt(), 4.dpToPx)
                            model.realPos % 3 == 1 -> set(13.333333f.dp.toInt(), 12.dpToPx, 13.333333f.dp.toInt(), 4.dpToPx)
                            else -> set(6.6666665f.dp.toInt(), 12.dpToPx, 20.dpToPx, 4.dpToPx)
                        }
                    }
                    is BookGridSmallItemModel -> {
                        // Four columns, each with 22dp of horizontal offset: 20 + 2, 14 + 8, 8 +
                        // 14 and 2 + 20.
                        when (model.realPos % 4) {
                            0 -> {
                                set(20.dpToPx, 12.dpToPx, 2f.dp.toInt(), 0)
                            }
                            1 -> {
                                set(14f.dp.toInt(), 12.dpToPx, 8.dpToPx, 0)
                            }
                            2 -> {
                                set(8.dpToPx, 12.dpToPx, 14f.dp.toInt(), 0)
                            }
                            3 -> {
                                set(2f.dp.toInt(), 12.dpToPx, 20.dpToPx, 0)
                            }
                        }
                    }
                    is HomeBannerItemModel -> {
                        set(14.dpToPx, 0, 14.dpToPx, 0)
                    }
                    is TitleItemModel -> {
                        set(0.dpToPx, 4.dpToPx, 0.dpToPx, 0)
                    }
                    is TitleLikeItem_ -> {
                        set(0.dpToPx, 4.dpToPx, 0.dpToPx, 0)
                    }
                    else -> {
                        // Model types without their own spacing get a zero rect.
                        setEmpty()
                    }
                }
            } else {
                setEmpty()
            }
        }
    }
}
