/*
 * Epoxy carousel that scrolls its items in one horizontal row with no snapping.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class CarouselNoSnap(context: Context) : Carousel(context) {
    var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Returning null leaves no snap helper attached, so a fling stops wherever it ends.
     */
    override fun getSnapHelperFactory(): Nothing? = null

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
    }
}
