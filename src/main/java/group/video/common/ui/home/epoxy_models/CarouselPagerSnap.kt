/*
 * Horizontal Epoxy carousel laid out as a two-row grid without snapping.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class CarouselPagerSnap(context: Context?) : Carousel(context) {
    override fun getSnapHelperFactory(): Nothing? = null

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // With two spans across, items fill each column top to bottom, so items 0 and 1 share the
        // first column.
        return GridLayoutManager(context, 2, HORIZONTAL, false)
    }

    init {
        clipToPadding = false
    }
}
