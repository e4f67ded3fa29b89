/*
 * Loads more history pages from scroll callbacks. idle records whether the list settled while the
 * footer was ready. While it is true, checkLoadMore asks the view model for the next page when the
 * list nears its end.
 */
package com.lorsania.app.fragments.history

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class HistoryScrollListener(val screen: HistoryScreen) : RecyclerView.OnScrollListener() {

    var idle = false

    // Requests the next page once fewer than two items remain after the last visible one.
    fun checkLoadMore(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        when (layoutManager) {
            is LinearLayoutManager -> {
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val totalItemCount = layoutManager.itemCount
                // With 20 items and the last visible item at position 18, the gap is 2 and nothing
                // loads. At position 19 the gap is 1, and refresh posts the stored next page.
                if (totalItemCount - lastVisibleItem < 2) {
                    screen.viewModel.refresh()
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // A non-zero loadMoreState blocks further loads until the reducer sets the footer back to
        // 0.
        idle = newState == RecyclerView.SCROLL_STATE_IDLE && screen.loadMoreState == 0
        if (idle) {
            checkLoadMore(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (idle) {
            checkLoadMore(recyclerView)
        }
    }


}
