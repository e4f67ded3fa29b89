/*
 * Tells the snap helper's listener that scrolling has settled, once per scroll that ends at idle
 * with a valid snap position.
 */
package app.ui.widget

import androidx.recyclerview.widget.RecyclerView

class SnapScrollListener(private val snapHelper: GravitySnapHelper) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (newState == RecyclerView.SCROLL_STATE_IDLE && snapHelper.listener != null &&
            snapHelper.snapPosition != RecyclerView.NO_POSITION && snapHelper.isScrolling
        ) {
            snapHelper.listener!!.onSnapPositionChanged()
        }

        // Updated after the check, so the check sees the state from before this change.
        snapHelper.isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
    }
}
