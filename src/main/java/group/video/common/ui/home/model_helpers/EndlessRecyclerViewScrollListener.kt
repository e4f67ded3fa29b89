package group.video.common.ui.home.model_helpers

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Calls onLoadMore with the next page number when the last visible item comes within
 * visibleThreshold of the end of the list.
 */
abstract class EndlessRecyclerViewScrollListener(
	private val layoutManager: RecyclerView.LayoutManager
) : RecyclerView.OnScrollListener() {
	// The minimum amount of items to have below your current scroll position
	// before loading more.
	private var visibleThreshold = 5
	// The current offset index of data you have loaded
	private var currentPage = 0
	// The total number of items in the dataset after the last load
	private var previousTotalItemCount = 0
	/**
	 * Starts true, so no page is requested until an idle scroll state or a change in item count
	 * clears it.
	 */
	var loading = true
	// The starting page index
	private var startingPageIndex = 0

	/**
	 * Staggered grids scale the threshold by span count: 5 with 2 spans becomes 10 items.
	 */
	init {
		if (layoutManager is StaggeredGridLayoutManager) {
			visibleThreshold *= layoutManager.spanCount
		} else if (layoutManager is GridLayoutManager) {
			visibleThreshold *= 1
		}
	}

	private fun getLastVisibleItem(): Int {
		var lastVisibleItemPosition = 0
		// GridLayoutManager extends LinearLayoutManager, so its branch must come first to be
		// reached. Any other layout manager yields 0.
		when (layoutManager) {
			is StaggeredGridLayoutManager -> {
				// get last visible item position
				val lastVisibleItemPositions =
					(layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(
						IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
					)
				// get maximum element within the list
				lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions)
			}
			is GridLayoutManager -> {
				lastVisibleItemPosition = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
			}
			is LinearLayoutManager -> {
				lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
			}
		}
		return lastVisibleItemPosition
	}

	// Requests the next page once the last visible item comes within
	// visibleThreshold of the end and no load is in progress.
	private fun scrollState() {
		val lastVisibleItem: Int = getLastVisibleItem()
		val totalItemCount: Int = layoutManager.itemCount
		// With last visible 16, threshold 5 and total 20, 21 > 20, so the next page is requested.
		if (!loading && lastVisibleItem + visibleThreshold > totalItemCount) {
			loading = true
			currentPage++
			onLoadMore(currentPage) // Load next page of data
		}
	}

	/**
	 * Calculates the last visible item in the passed [positions].
	 */
	private fun getLastVisibleItem(positions: IntArray): Int {
		// An empty array gives 0. The first entry seeds the maximum, so [3, 7] gives 7.
		var maxSize = 0
		for (i in positions.indices) {
			if (i == 0) {
				maxSize = positions[i]
			} else if (positions[i] > maxSize) {
				maxSize = positions[i]
			}
		}
		return maxSize
	}

	/**
	 * Setting loading to true blocks a new request until the next idle state or item count change.
	 */
	fun resetState() {
		currentPage = startingPageIndex
		previousTotalItemCount = 0
		loading = true
	}

	/**
	 * Notifies the scroll as soon as it stops.
	 * @param recyclerView A [RecyclerView] whose scroll state has changed.
	 * @param newState     The updated scroll state. One of [RecyclerView.SCROLL_STATE_IDLE],
	 * [RecyclerView.SCROLL_STATE_DRAGGING] or [RecyclerView.SCROLL_STATE_SETTLING].
	 */
	override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
		super.onScrollStateChanged(recyclerView, newState)

		// 0 is SCROLL_STATE_IDLE. A pending load counts as finished here, and the current count
		// becomes the baseline.
		if (newState == 0) { // RecyclerView.SCROLL_STATE_IDLE
			if (loading) {
				loading = false
				previousTotalItemCount = layoutManager.itemCount
			}
			scrollState()
		}

	}

	/**
	 * Callback method to be invoked when the recycle view has been scrolled.
	 *
	 * This will be called after the scroll has completed.
	 *
	 * @param view RecyclerView being scrolled.
	 * @param dx   The amount of horizontal scroll.
	 * @param dy   The amount of vertical scroll.
	 */
	override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
		val totalItemCount: Int = layoutManager.itemCount
		if (loading) {
			// A load counts as finished once the item count differs from the last recorded count,
			// which then becomes the new baseline.
			if (totalItemCount != previousTotalItemCount) {
				loading = false
				previousTotalItemCount = totalItemCount
			}
		}
		scrollState()
	}
	// Defines the process for actually loading more data based on page
	abstract fun onLoadMore(page: Int)
}
