/*
 * Handles a page-tab click. It turns off grid-to-tab sync, selects the tab and scrolls the grid to
 * the page's first chapter; for example, page 2 scrolls to position 60.
 */
package app.catalog

import com.lorsania.app.fragments.video.index.CatalogTopController

class TopPageSelectListener(private val fragment: CatalogFragment, private val topController: CatalogTopController) : Function1<Int, Unit> {

    override fun invoke(page: Int) {
        fragment.scrollSyncEnabled = false
        topController.setSelect(page)
        fragment.binding.catalogPageList.let { recyclerView ->
            CatalogFragment.scrollToPosition(fragment, recyclerView, page * 30)
        }
    }
}
