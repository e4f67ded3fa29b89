/*
 * Keeps the chapter grid and the page tabs in step, acting only when the grid's scroll state
 * becomes idle. A pending scroll from CatalogFragment.scrollToPosition is finished first.
 * Otherwise the tab for the top visible chapter is selected, or, right after a tab click, sync is
 * simply switched back on.
 */
package app.catalog

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyRecyclerView

class CatalogScrollListener(private val fragment: CatalogFragment, private val recyclerView: EpoxyRecyclerView) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(selectRecyclerView: RecyclerView, state: Int) {
        super.onScrollStateChanged(selectRecyclerView, state)
        if (fragment.pendingScroll && state == RecyclerView.SCROLL_STATE_IDLE) {
            // The flag is cleared before the call, so that scrollToPosition can set it again if
            // the target is still not laid out.
            fragment.pendingScroll = false
            CatalogFragment.scrollToPosition(fragment, recyclerView, fragment.pendingPosition)

        } else if (state == RecyclerView.SCROLL_STATE_IDLE && fragment.scrollSyncEnabled) {
            // Each entry of the top list covers 30 chapters
            val position = (selectRecyclerView.getChildAdapterPosition(selectRecyclerView.getChildAt(0)) / 30)
            // For example, a top visible adapter position of 65 gives 65 / 30 = 2, so tab 2 is
            // scrolled into view and selected.
            fragment.binding.catalogTopList.scrollToPosition(position)
            fragment.topController.setSelect(position)
        } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.scrollSyncEnabled = true
        }
    }
}
