/*
 * Fetches the next page of home books when the inherited scroll listener calls fetchMoreData. The
 * call marks the listener as loading and shows the controller's load-more footer. It then requests
 * tag books from the repository, starting from the controller's current count, and maps the
 * result. The outcome reaches the view model asynchronously.
 */
package app.home

import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiCallback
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
            loadMoreListener.setIsLoadMore(true)
            homeController.showLoadMore()
            // The number of extra books already shown is sent as the first request argument, with
            // 10 as the third.
            val moreBooksSize = homeController.getMoreBooksSize()
            val request = homeViewModel.repository
                .fetchTagBooks(moreBooksSize, null, 10, "")!!
                .map(ResultMapper.LIST_RESULT_MAPPER)
            // Errors become a Failure resource (ResultMapper kind 18). Results reach the view
            // model through MultiCallback with the code 25.
            val disposable = request.onErrorReturn { ResultMapper.ERROR_RESULT_DESC.apply(it) }
                .subscribe(MultiCallback(homeViewModel, 25))
            // The subscription is registered with the view model's disposables, so it is cleaned
            // up together with them.
            homeViewModel.disposables.add(disposable)
        }
    }

}
