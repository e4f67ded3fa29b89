/*
 * Adds horizontal spacing to payment channel items: 24dp left of the first item, 14dp left of the
 * rest, and 20dp right of the last.
 */
package group.video.common.ui.payment

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import dimens.Dimens

import app.model.PaymentChannel

class PaymentSpacingDecoration(private val products: List<PaymentChannel>) : RecyclerView.ItemDecoration() {

	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		val position = parent.getChildAdapterPosition(view)
		outRect.left = when (position) {
			0 -> {
				Dimens.dp(24)
			}
			else -> {
				Dimens.dp(14)
			}
		}
		// Compared with the passed list's size, so a single channel gets both the 24dp left and
		// the 20dp right gap.
		if (position == products.size - 1) {
			outRect.right = Dimens.dp(20)
		}
	}
}
