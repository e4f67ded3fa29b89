/*
 * Spaces the payment list's rows according to the Epoxy model at each position. Channel items get
 * Dimens.dp(20) on both sides and Dimens.dp(14) below. Title items get Dimens.dp(20) on both
 * sides, Dimens.dp(16) above and Dimens.dp(8) below. Any other model, or any other adapter type,
 * gets no offset.
 */
package app.listeners

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import group.video.common.ui.payment.epoxy_models.PaymentChannelItem_ as PaymentItemModel
import group.video.common.ui.payment.epoxy_models.PaymentChannelTitleItem_ as PaymentTitleModel
import dimens.Dimens

internal class PaymentSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        // A view that is being removed or is not yet bound reports a negative position, and it
        // keeps the rect set by super.
        if (position < 0) {
            return
        }

        when (val adapter = parent.adapter) {
            is EpoxyControllerAdapter -> {
                // Model lookup needs the adapter to be an EpoxyControllerAdapter. Any other
                // adapter falls to the empty branch.
                val model = adapter.getModelAtPosition(position)
                when (model) {
                    is PaymentItemModel -> outRect.set(Dimens.dp(20), 0, Dimens.dp(20), Dimens.dp(14))
                    is PaymentTitleModel -> outRect.set(Dimens.dp(20), Dimens.dp(16), Dimens.dp(20), Dimens.dp(8))
                    else -> outRect.setEmpty()
                }
            }

            else -> outRect.setEmpty()
        }
    }
}
