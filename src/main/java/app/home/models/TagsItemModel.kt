/*
 * Binds a list of StoreNavigation entries and a click callback to a NavigatorItem built in code.
 * bind pushes both onto the view and asks it to redraw, and unbind drops the callback and the
 * touch listener.
 */
package app.home.models

import android.view.View
import android.view.ViewGroup
import app.model.StoreNavigation
import com.airbnb.epoxy.EpoxyModel
import group.video.common.ui.home.epoxy_models.NavigatorItem

/** The navigation-icon block (type 137): one NavigatorItem showing every navigation entry. */
class TagsItemModel : EpoxyModel<NavigatorItem>() {
    /**
     * The list starts empty, so a model bound without setNavigations shows no entries instead of
     * failing.
     */
    private var navigations: List<StoreNavigation> = emptyList()
    private var clickListener: ((StoreNavigation) -> Unit)? = null

    /**
     * The fixed key gives every TagsItemModel the same id, so each controller build should add
     * only one of them.
     */
    fun withId() = apply { id("tagsItem") }
    fun setNavigations(navigations: List<StoreNavigation>) = apply { this.navigations = navigations }
    fun setClickListener(l: (StoreNavigation) -> Unit) = apply { clickListener = l }
    fun setSpanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback) = apply { spanSizeOverride(callback) }

    override fun getDefaultLayout() = 0

    override fun buildView(parent: ViewGroup): View =
        NavigatorItem(parent.context, null).apply { layoutParams = ViewGroup.MarginLayoutParams(-1, -2) }

    override fun bind(view: NavigatorItem) {
        view.listener = clickListener
        view.storeNavigation = navigations
        view.updateData()
    }

    override fun unbind(view: NavigatorItem) {
        view.listener = null
        view.removeTouchListener()
    }
}
