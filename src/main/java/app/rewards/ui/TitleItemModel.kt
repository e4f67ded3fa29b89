/*
 * Epoxy model implementing GeneratedModel that builds TitleItem views in code and carries one
 * required title. setTitle records the title and marks bit 0 of setFlags; addTo refuses a model
 * without it, and the pre- and post-bind hooks check that nothing changed after the model was
 * added. bind writes the title and resets margin and background, then the post-bind hook calls
 * bindTitle on the view. equals, hashCode and toString cover the title plus fixed zero color and
 * margin values.
 */
package app.rewards.ui

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.lorsania.app.fragments.rewards.RewardEventFilter
import com.lorsania.app.fragments.rewards.model.TitleItem
import java.util.BitSet

class TitleItemModel : EpoxyModel<TitleItem>(), GeneratedModel<TitleItem>, TitleModelBuilder {
    /**
     * Only bit 0, meaning the title was set, is read or written here; reset clears it.
     */
    private val setFlags: BitSet = BitSet(3)
    private var title: String? = null

    /**
     * A model added without setTitle fails here, at add time, rather than later in bind where
     * title!! would throw.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!setFlags[0]) {
            throw IllegalStateException("A value is required for title")
        }
    }

    override fun unbind(item: TitleItem) {
        super.unbind(item)
    }

    override fun getViewType(): Int =
            0

    /**
     * Always spans the full row, e.g. 4 of 4 columns in a four-span grid.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    override fun layout(layoutRes: Int): EpoxyModel<TitleItem> {
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
    }

    /**
     * Installs RewardEventFilter.ONE_CASE as the span size override, which Epoxy asks in place of
     * getSpanSize once set.
     */
    override fun setDefaultSpanSize(): TitleModelBuilder {
        super.spanSizeOverride(RewardEventFilter.ONE_CASE)
        return this
    }

    override fun getDefaultLayout(): Int =
            throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    /**
     * Null is rejected before any state changes; onMutation runs before the assignment, so if it
     * throws the old title stays.
     */
    override fun setTitle(title: String?): TitleModelBuilder {
        if (title == null) {
            throw IllegalArgumentException("title cannot be null")
        }
        setFlags.set(0)
        onMutation()
        this.title = title
        return this
    }

    /**
     * Diffing bind: against another TitleItemModel only a changed title is written, e.g. Rewards
     * to Rewards skips the write; against any other model type the full bind runs.
     */
    override fun bind(item: TitleItem, previous: EpoxyModel<*>) {
        if (previous !is TitleItemModel) {
            this.bind(item)
        } else {
            super.bind(item)
            if (this.title != previous.title) {
                item.title = this.title!!
            }
        }
    }

    override fun bind(item: TitleItem) {
        super.bind(item)
        // Top margin and background are forced to 0 on every full bind, matching the fixed zero
        // margin and color that equals and toString report.
        val layoutParams = item.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = 0
        item.layoutParams = layoutParams
        item.setBackgroundColor(0)
        item.title = this.title!!
    }

    /**
     * -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
     */
    override fun buildView(parent: ViewGroup): View =
            TitleItem(parent.context).apply { layoutParams = ViewGroup.MarginLayoutParams(-1, -2) }

    override fun handlePreBind(holder: EpoxyViewHolder, item: TitleItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(item: TitleItem, position: Int) {
        // bindTitle runs only after the model is confirmed unchanged by the bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        item.bindTitle()
    }

    override fun onVisibilityChanged(percentVisibleHeight: Float, percentVisibleWidth: Float, visibleHeight: Int, visibleWidth: Int, view: TitleItem) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: TitleItem) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    /**
     * Beyond the base fields only title is compared, so a changed title makes Epoxy's diff rebind
     * the view.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TitleItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        if (title != other.title) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result: Int = super.hashCode()
        // four unset slots ahead of the title, each hashing as 0
        repeat(4) { result = 31 * result }
        result = 31 * result + (title?.hashCode() ?: 0)
        // Fixed zeros keep hashCode in step with equals, which compares no color or margin.
        result = 31 * result + 0 // color
        result = 31 * result + 0 // margin

        return result
    }

    override fun toString(): String {
        val sb: StringBuilder = java.lang.StringBuilder("TitleItemModel_{")
        sb.append("title_String=").append(this.title).append(", ").append("color_Int=").append(0)
                .append(", ").append("margin_Int=").append(0)
                .append("}")
                .append(super.toString())
        return sb.toString()
    }

    /**
     * The id, show, hide and spanSizeOverride overrides only delegate to the base and return this
     * for chaining.
     */
    override fun id(id: Long): EpoxyModel<TitleItem> {
        super.id(id)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<TitleItem> {
        super.id(id1, id2)
        return this
    }

    override fun id(key: CharSequence?): EpoxyModel<TitleItem> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<TitleItem> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<TitleItem> {
        super.id(key, id)
        return this
    }

    override fun id(vararg keys: Number?): EpoxyModel<TitleItem> {
        super.id(*keys)
        return this
    }

    override fun show(): EpoxyModel<TitleItem> {
        super.show()
        return this
    }

    override fun show(show: Boolean): EpoxyModel<TitleItem> {
        super.show(show)
        return this
    }

    override fun hide(): EpoxyModel<TitleItem> {
        super.hide()
        return this
    }

    /**
     * After reset, addTo throws again until setTitle is called.
     */
    override fun reset(): EpoxyModel<TitleItem> {
        setFlags.clear()
        this.title = null
        super.reset()
        return this
    }

    override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): EpoxyModel<TitleItem> {
        super.spanSizeOverride(spanSizeOverride)
        return this
    }

    /**
     * Same as id(identifier), but returns the builder type.
     */
    override fun setIdentifier(identifier: CharSequence?): TitleModelBuilder {
        super.id(identifier)
        return this
    }
}
