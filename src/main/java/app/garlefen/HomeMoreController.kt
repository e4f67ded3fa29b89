/*
 * Populates an Epoxy controller from a store recommendation: one book model per book, in list
 * order, then a single load-more-ended model. Each book model gets fresh click and visibility
 * handlers bound to the fragment, the shared long-click handler, and sensor data built from its
 * index.
 */
package app.garlefen

import app.home.ItemSensorData
import app.model.StoreRecommend
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import group.video.common.ui.home.epoxy_models.LoadMoreEndedItem_
import group.video.common.ui.home.more.HomeMoreFragment

class HomeMoreController(
    private val state: StoreRecommend,
    private val fragment: HomeMoreFragment
) : (EpoxyController) -> Unit {
    override fun invoke(controller: EpoxyController) {
        // With null books no book models are added, yet the ended model below still is.
        state.books?.forEachIndexed { i, book ->
            val item = GarleFenItemModel().withId("garleFenListItem ${book.id}")
                .setBook(book)
                .setSensorData(
                    ItemSensorData(
                        book.id.toString(),
                        i, i,
                        recommendId = fragment.recommendId.value
                    )
                )
                .setListener(GarleFenClickHandler(fragment))
                .setItemClickListener(GarleFenLongClickHandler)
                .setVisibilityListener(GarleFenVisibilityHandler(fragment))
                .withSpanSizeOverride(fragment.bookSpanSize)
            controller.add(item as EpoxyModel<*>)
        }
        val endedItem = LoadMoreEndedItem_().withLoadMoreEndedId()
            .withLoadMoreEndedSpanSize(fragment.loadMoreSpanSize)
        controller.add(endedItem as EpoxyModel<*>)
    }
}
