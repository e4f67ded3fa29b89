/*
 * Switches the home fragment's state view and refresh spinner for each status of the feed's block
 * stream. Success and failure both end a running pull-to-refresh; other statuses change nothing.
 */
package app.home

import app.model.StoreRecommend
import io.reactivex.functions.Consumer
import resource.Resource
import resource.ResourceStatus

/**
 * Shows the feed's blocks (kind 0): loading while the first page is on its way, the blocks once
 * they arrive, the empty state for an empty page and the error state on failure.
 */
class UiEventHandler(private val fragment: HomeFragment, private val kind: Int) :
    Consumer<Resource<List<StoreRecommend>>> {
    override fun accept(resource: Resource<List<StoreRecommend>>) {
        with(fragment) {
            when (resource.status) {
                // During a pull-to-refresh the spinner already shows progress, so the full-screen
                // loading state is skipped.
                ResourceStatus.Loading -> if (!binding.homePageRefresh.isRefreshing) stateHelper.showLoading()
                ResourceStatus.Success -> {
                    binding.homePageRefresh.isRefreshing = false
                    val blocks = resource.data.orEmpty()
                    if (blocks.isEmpty()) stateHelper.showEmpty() else stateHelper.showContent()
                    // setHomePage runs on every success, including an empty one, after the state
                    // view is chosen.
                    homeController.setHomePage(blocks)
                }
                is ResourceStatus.Failure -> {
                    binding.homePageRefresh.isRefreshing = false
                    stateHelper.showError()
                }
                else -> Unit
            }
        }
    }
}
