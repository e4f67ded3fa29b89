package app.home

import androidx.recyclerview.widget.RecyclerView
import analytics.ErrorFallback
import app.callbacks.ViewModelConsumer
import app.account.ResultMapper
import group.video.common.ui.home.model_helpers.LoadMoreRecyclerViewScrollListener

/**
 * 上拉加载更多监听器
 */
class HomeLoadMoreListener(
    private val homeFragment: HomeFragment,
    layoutManager: RecyclerView.LayoutManager?
) : LoadMoreRecyclerViewScrollListener(layoutManager) {

    override fun fetchMoreData() {
        with(homeFragment) {
            // Marks loading and shows the load-more footer before the request starts.
            loadMoreListener.setIsLoadMore(true)
            homeController.showLoadMore()
            val homeViewModel = getHomeViewModel()
            val moreBooksSize = homeController.moreBooksSize
            val request = homeViewModel.repository
                .fetchMoreBooks(moreBooksSize, null, 10, "")
                .m(ResultMapper)
            // Errors are handled by ErrorFallback. Results reach the view model through
            // ViewModelConsumer with the code 25.
            val disposable = ui.d_2(
                ui.m_2(request, ErrorFallback, null),
                ViewModelConsumer(homeViewModel, 25)
            ).q()
            homeViewModel.disposables.b(disposable)
        }
    }

}
