/*
 * Gives each row of an Epoxy-backed RecyclerView its outer spacing, chosen by the type of model
 * bound at that row. For each child, getItemOffsets finds the adapter position, fetches the model
 * from EpoxyControllerAdapter and fills outRect with dp values converted to pixels. Rows with no
 * position, no Epoxy adapter or no model get zero offsets.
 */
package app.directpayment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.payment.epoxy.PaymentBannerModel
import app.payment.epoxy.PaymentDialogFooterModelBuilder
import app.payment.epoxy.PaymentJoinPrimeTitleItemModelBuilder
import app.payment.epoxy.PaymentSkuItemModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.GroupModel_
import group.video.common.ui.payment.epoxy_models.PaymentChannelTitleItem_
import group.video.common.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import dimens.dpToPx

/**
 * Applies per-model spacing to the items of the payment dialog list.
 */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * super.getItemOffsets zeroes outRect first, so any side a branch below leaves unset stays at
     * 0.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // A negative position means the view is not bound to an adapter position, for example
        // while it is being removed, so no model can be looked up.
        if (position < 0) {
            return
        }
        // Models are looked up only through Epoxy's adapter. Any other adapter yields no model and
        // zero offsets.
        val model = parent.adapter?.takeIf {
            it is EpoxyControllerAdapter
        }?.let {
            (it as EpoxyControllerAdapter).getModelAtPosition(position)
        }
        if (model != null) {
            // The branches are checked in order and the first match wins, so a model that fits
            // more than one type gets the earliest branch's spacing.
            when {
                model is PaymentBannerModel -> {
                    outRect.top = 10.dpToPx()
                    outRect.bottom = 4.dpToPx()
                    outRect.left = 20.dpToPx()
                    outRect.right = 20.dpToPx()
                }
                model is PaymentSkuItemModel -> {
                    // Only a sku row at adapter position 0 gets the larger 6dp top. Every other
                    // sku row gets 2dp, and neither case sets a bottom offset.
                    if (position == 0) {
                        outRect.top = 6.dpToPx()
                        outRect.left = 16.dpToPx()
                        outRect.right = 16.dpToPx()
                    } else {
                        outRect.top = 2.dpToPx()
                        outRect.left = 16.dpToPx()
                        outRect.right = 16.dpToPx()
                    }
                }
                // Group and footer models get no spacing.
                model is GroupModel_ || model is PaymentDialogFooterModelBuilder -> {
                    outRect.setEmpty()
                }
                model is PaymentChannelTitleItem_ -> {
                    outRect.top = 14.dpToPx()
                    outRect.left = 24.dpToPx()
                    outRect.right = 24.dpToPx()
                    outRect.bottom = 14.dpToPx()
                }
                model is PaymentSkuListTitleItem_ -> {
                    outRect.top = 16.dpToPx()
                    outRect.left = 24.dpToPx()
                    outRect.right = 24.dpToPx()
                    outRect.bottom = 10.dpToPx()
                }
                model is PaymentJoinPrimeTitleItemModelBuilder -> {
                    outRect.setEmpty()
                }
                else -> {
                    outRect.top = 10.dpToPx()
                    outRect.left = 24.dpToPx()
                    outRect.right = 24.dpToPx()
                    outRect.bottom = 16.dpToPx()
                }
            }
        } else {
            outRect.setEmpty()
        }
    }
}
