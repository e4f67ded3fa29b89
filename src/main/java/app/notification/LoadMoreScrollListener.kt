/*
 * Turns the list's load-more trigger into a next-page request, or only clears the loading flag
 * while the fragment is in edit mode.
 */
package app.notification

import androidx.recyclerview.widget.RecyclerView
import group.video.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener
import group.video.common.ui.message.NotificationFragment

class LoadMoreScrollListener(private val fragment: NotificationFragment, layoutManager: RecyclerView.LayoutManager) : LoadMoreRecyclerViewScrollListener(layoutManager) {
    override fun fetchMoreData() {
        when {
            fragment.isEditMode -> fragment.scrollListener.setIsLoadMore(false)
            else -> with(fragment) {
                scrollListener.setIsLoadMore(true)
                notificationController.showLoadMore()
                // The offset is read after showLoadMore has run.
                viewModel.loadMore(notificationController.getTotalItemCount())
            }
        }
    }
}
