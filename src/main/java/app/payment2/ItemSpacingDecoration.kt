/*
 * Sets the spacing around each item in an Epoxy-driven payment list. The spacing is chosen by the
 * type of the model at the item's adapter position. All values are in dp and converted to pixels
 * with dpToPx. SKU items sit in two columns and use mirrored insets, so the outer edges get 20dp
 * and the gap between columns adds up to 10dp.
 */
package app.payment2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.GroupModel_
import app.payment.epoxy.PaymentBannerModel
import app.payment.epoxy.PaymentFooterModel
import group.video.common.ui.payment.epoxy_models.PaymentChannelTitleItem_
import group.video.common.ui.payment.epoxy_models.PaymentSkuListTitleItem_
import app.payment.epoxy.PaymentSkuItemModel
import dimens.dpToPx

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The base call has already cleared outRect, so an unbound view (position below zero)
        // returns with zero offsets.
        val pos = parent.getChildAdapterPosition(view)
        if (pos < 0)
            return
        val adapter = parent.adapter
        // Any adapter other than Epoxy's gives zero offsets, since models are looked up only through
        // it.
        if (adapter !is EpoxyControllerAdapter) {
            outRect.setEmpty()
            return
        }
        val model = adapter.getModelAtPosition(pos)
        when (model) {
            is PaymentBannerModel -> {
                outRect.top = 10.dpToPx()
                outRect.bottom = 4.dpToPx()
                outRect.left = 20.dpToPx()
                outRect.right = 20.dpToPx()
            }
            is PaymentSkuItemModel -> {
                // The column comes from realIndex rather than the adapter position. For example,
                // realIndex 3 is odd, so the item takes the right column with 5dp on the left and
                // 20dp on the right.
                val isLeft = model.realIndex % 2 == 0
                if (isLeft)
                    outRect.set(20.dpToPx(), 8.dpToPx(), 5.dpToPx(), 4.dpToPx())
                else
                    outRect.set(5.dpToPx(), 8.dpToPx(), 20.dpToPx(), 4.dpToPx())
            }
            is GroupModel_ -> {
                // A group model gets no spacing of its own.
                outRect.setEmpty()
            }
            is PaymentChannelTitleItem_, is PaymentSkuListTitleItem_ -> {
                outRect.top = 14.dpToPx()
                outRect.left = 24.dpToPx()
                outRect.right = 24.dpToPx()
                outRect.bottom = 8.dpToPx()
            }
            is PaymentFooterModel -> {
                outRect.top = 20.dpToPx()
                outRect.left = 24.dpToPx()
                outRect.right = 24.dpToPx()
                outRect.bottom = 0.dpToPx()
            }
            else -> {
                // Any other model type gets 16dp above and below and 24dp on each side.
                outRect.top = 16.dpToPx()
                outRect.left = 24.dpToPx()
                outRect.right = 24.dpToPx()
                outRect.bottom = 16.dpToPx()
            }
        }
    }
}
