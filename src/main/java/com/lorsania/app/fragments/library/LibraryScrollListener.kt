/*
 * Asks the screen's view model for the next shelf page when a linear list comes to rest within two
 * items of its end. It keeps asking on later scroll callbacks while the list stays idle, and only
 * while the screen's loadMoreState is 0.
 */
package com.lorsania.app.fragments.library

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LibraryScrollListener(
    val screen: LibraryScreen
) : RecyclerView.OnScrollListener() {

    var idle = false

    fun maybeLoadMore(view: RecyclerView) {
        val layoutManager = view.layoutManager ?: return
        if (layoutManager is LinearLayoutManager) {
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            val totalItemCount = layoutManager.itemCount
            // For example, 20 items with item 18 last visible gives 2, so nothing loads; once item
            // 19 shows, it gives 1 and a page is requested.
            if (totalItemCount - lastVisibleItemPosition < 2) {
                screen.viewModel.refreshCount()
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        idle = newState == RecyclerView.SCROLL_STATE_IDLE && screen.loadMoreState == 0
        if (idle) {
            maybeLoadMore(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (!idle) {
            return
        }
        maybeLoadMore(recyclerView)
    }
}
