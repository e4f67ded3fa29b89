/*
 * Nested-scroll host that adds one CarouselPagerSnap as its child at construction and exposes it,
 * along with a models list.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyModel
import elritix.io.component.widget.NestedScrollableHost

class HorizontalPagerScroller(context: Context, attrs: AttributeSet?) : NestedScrollableHost(context, attrs) {

    val pagerSnap = CarouselPagerSnap(context)

    var models: List<EpoxyModel<*>> = emptyList()

    init {

        addView(pagerSnap)

    }

}
