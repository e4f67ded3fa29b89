/*
 * Epoxy carousel that lays its items out as a vertical three-column grid with no snapping.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class CarouselSkusSnap(context: Context) : Carousel(context) {
    var itemDecoration: ItemDecoration? = null

    /**
     * Returning null means Carousel attaches no snap helper.
     */
    override fun getSnapHelperFactory() = null

    override fun createLayoutManager(): LayoutManager {
        return GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
    }
}
