/*
 * Binds a StoreRecommend and a String click callback to a TopTagsItem built in code. bind sets
 * both values on the view and then calls bindTags, and unbind removes only the callback.
 */
package app.home.models

import android.view.View
import android.view.ViewGroup
import app.model.StoreRecommend
import com.airbnb.epoxy.EpoxyModel
import group.video.common.ui.home.epoxy_models.TopTagsItem

/** The top-tags block (type 133): the block's tags in one flow layout. */
class TopTagsItemModel : EpoxyModel<TopTagsItem>() {
    /**
     * If this is still unset when Epoxy binds, reading it throws
     * UninitializedPropertyAccessException, so setRecommend must be called first.
     */
    private lateinit var recommend: StoreRecommend
    private var clickListener: ((String) -> Unit)? = null

    fun setStringId(id: CharSequence) = apply { id(id) }
    fun setRecommend(recommend: StoreRecommend) = apply { this.recommend = recommend }
    fun setClickListener(l: (String) -> Unit) = apply { clickListener = l }
    fun setSpanSizeOverride(callback: EpoxyModel.SpanSizeOverrideCallback) = apply { spanSizeOverride(callback) }

    override fun getDefaultLayout() = 0

    /**
     * The view takes the full width and wraps its height.
     */
    override fun buildView(parent: ViewGroup): View =
        TopTagsItem(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(-1, -2) }

    override fun bind(view: TopTagsItem) {
        view.listener = clickListener
        view.recommend = recommend
        view.bindTags()
    }

    override fun unbind(view: TopTagsItem) {
        view.listener = null
    }
}
