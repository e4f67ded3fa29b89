/*
 * Binds a StoreRecommend and a two-String click callback to a ChannelsWithTitleItem view built in
 * code. bind copies both values onto the view and then redraws its categories, and unbind detaches
 * the callbacks before the view is recycled.
 */
package app.home.models

import android.view.View
import android.view.ViewGroup
import app.model.StoreRecommend
import com.airbnb.epoxy.EpoxyModel
import group.video.common.ui.home.epoxy_models.ChannelsWithTitleItem

/** The titled-channels block (type 136), as ChannelsItemModel does for type 134. */
class ChannelsWithTitleItemModel : EpoxyModel<ChannelsWithTitleItem>() {
    /**
     * This must be set before Epoxy binds the model, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var recommend: StoreRecommend
    private var listener: ((String, String) -> Unit)? = null

    fun setStringId(id: CharSequence) = apply { id(id) }
    fun setRecommend(recommend: StoreRecommend) = apply { this.recommend = recommend }
    fun setListener(l: (String, String) -> Unit) = apply { listener = l }
    fun setSpanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback) = apply { spanSizeOverride(callback) }

    /**
     * buildView creates the view directly, so no layout resource is inflated.
     */
    override fun getDefaultLayout() = 0

    /**
     * -1 and -2 are MATCH_PARENT for the width and WRAP_CONTENT for the height.
     */
    override fun buildView(parent: ViewGroup): View =
        ChannelsWithTitleItem(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(-1, -2) }

    override fun bind(view: ChannelsWithTitleItem) {
        view.listener = listener
        view.recommend = recommend
        view.updateCategories()
    }

    override fun unbind(view: ChannelsWithTitleItem) {
        view.listener = null
        view.removeTouchListener()
    }
}
