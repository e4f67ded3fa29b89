/*
 * Subclasses implement fetchMoreData and keep both flags current. They set loading true before a
 * fetch and false after it, and set hasMoreData false once the final page arrives; otherwise every
 * downward scroll at the end fires again.
 */
package group.video.common.ui.home.model_helpers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls [fetchMoreData] when a downward scroll shows the last item, unless a page is loading
 * ([setIsLoadMore]) or the last page has come ([setHasMoreData] false).
 */
abstract class LoadMoreRecyclerViewScrollListener(
    private val layoutManager: RecyclerView.LayoutManager?
) : RecyclerView.OnScrollListener() {
    private var isLoadMore = false
    private var hasMoreData = true

    fun setIsLoadMore(loading: Boolean) {
        isLoadMore = loading
    }

    fun setHasMoreData(more: Boolean) {
        hasMoreData = more
    }

    abstract fun fetchMoreData()

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = layoutManager ?: return
        // Upward or still scrolls (dy 0 or less) never load. Neither do scrolls while a fetch is
        // flagged or after the final page.
        if (dy <= 0 || isLoadMore || !hasMoreData) return
        val last = when (manager) {
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
            else -> return
        }
        // With 20 items the last index is 19, so a fetch starts once item 19 is visible.
        if (last >= manager.itemCount - 1) fetchMoreData()
    }
}
