package group.video.common.ui.payment

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import density.DensityUtils

import model.BannerItem

class PaymentSpacingDecoration(private val products: List<BannerItem>) : RecyclerView.ItemDecoration() {

	/**
	 * The first item gets 24dp on the left and every other item 14dp. The last item also gets 20dp
	 * on the right.
	 */
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		val position = parent.getChildAdapterPosition(view)
		outRect.left = when (position) {
			0 -> {
				DensityUtils.dp(24)
			}
			else -> {
				DensityUtils.dp(14)
			}
		}
		// products must match the adapter's item count, or the wrong item gets the trailing
		// margin.
		if (position == products.size - 1) {
			outRect.right = DensityUtils.dp(20)
		}
	}
}
