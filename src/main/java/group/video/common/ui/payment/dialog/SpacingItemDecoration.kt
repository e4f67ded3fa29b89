/*
 * Spaces the payment-channel carousel items horizontally. The first item gets 24dp on the left and
 * each other item gets 14dp. The item at the last channel index also gets 20dp on the right.
 */
package group.video.common.ui.payment.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.model.PaymentChannel
import dimens.dpToPx

class SpacingItemDecoration(private val channels: List<PaymentChannel>) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val start = if (position == 0) {
            // left margin
            24
        } else {
            14
        }
        outRect.left = start.dpToPx()
        // The last index comes from the channel list passed in, so that list must match the
        // carousel's adapter.
        if (position == channels.size - 1) {
            // right margin
            outRect.right = 20.dpToPx()
        }
    }
}
