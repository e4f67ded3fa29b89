/*
 * Describes one full-width Epoxy list row whose ChannelsItem view is built in code and carries a
 * StoreRecommend plus an optional two-string callback. Setters report changes through onMutation,
 * and addTo rejects the model if the recommend was never set. Binding copies both fields onto the
 * view, handlePostBind then refreshes its categories, and unbind strips the callback and touch
 * handling. equals and hashCode compare the recommend by value but only whether a listener exists.
 */
package app.home.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import util.HashUtils;
import group.video.common.ui.home.epoxy_models.ChannelsItem;
import app.model.StoreRecommend;
import kotlin.jvm.functions.Function2;

import java.util.BitSet;

public final class ChannelsItemModel extends EpoxyModel<ChannelsItem> implements GeneratedModel<ChannelsItem>, ChannelsItemModelBuilder {
    /**
     * Bit 0 records that setRecommend was called since construction or the last reset; addTo reads
     * it.
     */
    public final BitSet              requiredAttributes  = new BitSet(2);
    public       Function2<? super String, ? super String, Unit>      listener            = null;
    public       StoreRecommend recommend;

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!this.requiredAttributes.get(0)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public final void bind(ChannelsItem channelsItem) {
        super.bind(channelsItem);
        // handlePostBind runs after this and relies on the listener and recommend already being on
        // the view.
        channelsItem.setListener(this.listener);
        channelsItem.recommend = this.recommend;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        ChannelsItem channelsItem = new ChannelsItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the row spans the list and
        // sizes to its content.
        channelsItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return channelsItem;
    }

    @Override
    public final void handlePostBind(ChannelsItem channelsItem, int position) {
        // Throws if a setter ran during bind, because onMutation in each setter makes the state
        // differ from what was recorded at addTo.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Called only after bind, so updateCategories sees the recommend and listener just copied
        // onto the view.
        channelsItem.updateCategories();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ChannelsItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ChannelsItemModel channelsItemModel = (ChannelsItemModel) obj;
        StoreRecommend storeRecommend = this.recommend;
        if (storeRecommend == null ? channelsItemModel.recommend != null : !storeRecommend.equals(channelsItemModel.recommend)) {
            return false;
        }
        // Only presence is compared: two models with different non-null listeners are equal, so a
        // new lambda alone does not mark the row as changed.
        if ((this.listener == null) != (channelsItemModel.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // Returning the whole span count makes the row fill the grid width, e.g. 3 of 3 columns.
        return spanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final int hashCode() {
        int super_hash = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        StoreRecommend storeRecommend = this.recommend;
        // Mirrors equals: the recommend adds its own hash, and the listener adds just 1 or 0, so
        // equal models hash alike.
        return ((super_hash + (storeRecommend != null ? storeRecommend.hashCode() : 0)) * 31) + (this.listener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public final ChannelsItemModelBuilder setListener(Function2 listener) {
        // onMutation runs before the field changes so Epoxy can reject edits to a model already
        // added to a controller.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ChannelsItem channelsItem, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ChannelsItem channelsItem) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, channelsItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, ChannelsItem channelsItem) {
        super.onVisibilityStateChanged(visibilityState, channelsItem);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the bit makes the next addTo demand a fresh setRecommend on a reused model.
        this.requiredAttributes.clear();
        this.recommend = null;
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final String toString() {
        return "ChannelsItemModel_{recommend_StoreRecommend=" + this.recommend + "}" + super.toString();
    }

    @Override
    public final void unbind(ChannelsItem channelsItem) {
        super.unbind(channelsItem);
        // Dropping the callback and touch listener stops a recycled view from calling this model's
        // listener while it shows another item.
        channelsItem.setListener(null);
        channelsItem.removeTouchListener();
    }

    public final ChannelsItemModelBuilder setRecommend(StoreRecommend storeRecommend) {
        // The bit is set before onMutation and regardless of the argument, including null.
        this.requiredAttributes.set(0);
        onMutation();
        this.recommend = storeRecommend;
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final ChannelsItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final ChannelsItemModelBuilder setStringId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long id) {
        super.id(charSequence, id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] otherKeys) {
        super.id(charSequence, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final void bind(ChannelsItem channelsItem, EpoxyModel<?> epoxyModel) {
        if (!(epoxyModel instanceof ChannelsItemModel)) {
            super.bind(channelsItem);
            channelsItem.setListener(this.listener);
            channelsItem.recommend = this.recommend;
            return;
        }
        // only push values that differ from the previously bound model
        ChannelsItemModel channelsItemModel = (ChannelsItemModel) epoxyModel;
        super.bind(channelsItem);
        Function2<? super String, ? super String, Unit> listener = this.listener;
        // With a previous model of this class, the listener is re-pushed only when its presence
        // changes, matching equals; swapping one non-null listener for another leaves the earlier
        // one on the view.
        if ((listener == null) != (channelsItemModel.listener == null)) {
            channelsItem.setListener(listener);
        }
        StoreRecommend storeRecommend = this.recommend;
        StoreRecommend otherRecommend = channelsItemModel.recommend;
        // The recommend is written only when it differs by equals, e.g. two equal recommends skip
        // the write and the view keeps its current reference.
        if (storeRecommend == null ? otherRecommend != null : !storeRecommend.equals(otherRecommend)) {
            channelsItem.recommend = this.recommend;
        }
    }
}
