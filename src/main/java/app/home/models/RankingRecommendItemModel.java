/*
 * Models one full-width Epoxy list row backed by a RankingRecommendItem view created in code,
 * holding a StoreRecommend and an optional callback taking a string and a StoreRecommend. Each
 * setter calls onMutation, and setRecommend also marks a required bit that addTo checks before
 * accepting the model. bind pushes both fields onto the view, handlePostBind then calls
 * updateContent, and unbind removes the callback and item touch listener. Equality and hashing use
 * the recommend's value but only the presence of a listener, which also governs what the diffing
 * bind re-pushes.
 */
package app.home.models;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import util.HashUtils;
import group.video.common.ui.home.epoxy_models.RankingRecommendItem;
import app.model.StoreRecommend;
import kotlin.jvm.functions.Function2;

import java.util.BitSet;

public final class RankingRecommendItemModel extends EpoxyModel<RankingRecommendItem> implements GeneratedModel<RankingRecommendItem>, RankingRecommendItemModelBuilder {
    /**
     * Bit 0 means setRecommend has been called since construction or the last reset; no other bit
     * is read here.
     */
    public final BitSet              requiredAttributes  = new BitSet(2);
    public       Function2<? super String, ? super StoreRecommend, Unit>      listener            = null;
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
    public final void bind(RankingRecommendItem rankingRecommendItem) {
        super.bind(rankingRecommendItem);
        // These plain assignments must precede handlePostBind, whose updateContent reads the
        // freshly bound state.
        rankingRecommendItem.setListener(this.listener);
        rankingRecommendItem.recommend = this.recommend;
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        RankingRecommendItem rankingRecommendItem = new RankingRecommendItem(context, null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full list width, height from content.
        rankingRecommendItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return rankingRecommendItem;
    }

    @Override
    public final void handlePostBind(RankingRecommendItem rankingRecommendItem, int position) {
        // Fails if the model was mutated during bind, since each setter's onMutation changes what
        // was recorded at addTo.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Runs after bind, so updateContent works with the current recommend and listener.
        rankingRecommendItem.updateContent();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RankingRecommendItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        RankingRecommendItemModel rankingRecommendItemModel = (RankingRecommendItemModel) obj;
        StoreRecommend storeRecommend = this.recommend;
        if (storeRecommend == null ? rankingRecommendItemModel.recommend != null : !storeRecommend.equals(rankingRecommendItemModel.recommend)) {
            return false;
        }
        // Listeners match on nullness alone; two different non-null lambdas leave the models
        // equal.
        if ((this.listener == null) != (rankingRecommendItemModel.listener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so no layout resource exists to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int spanCount, int position, int itemCount) {
        // The row takes every span, e.g. 4 of 4 in a four-column grid.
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
        // Kept consistent with equals: the recommend's hash plus 1 or 0 for whether a listener
        // exists.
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

    public final RankingRecommendItemModelBuilder setListener(Function2 listener) {
        // onMutation precedes the assignment so Epoxy can reject changes to a model already added.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, RankingRecommendItem rankingRecommendItem, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RankingRecommendItem rankingRecommendItem) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, rankingRecommendItem);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, RankingRecommendItem rankingRecommendItem) {
        super.onVisibilityStateChanged(visibilityState, rankingRecommendItem);
    }

    @Override
    public final EpoxyModel reset() {
        // After clearing, the next addTo throws again unless setRecommend is called anew.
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
        // Only the recommend is printed; the listener is omitted.
        return "RankingRecommendItemModel_{recommend_StoreRecommend=" + this.recommend + "}" + super.toString();
    }

    @Override
    public final void unbind(RankingRecommendItem rankingRecommendItem) {
        super.unbind(rankingRecommendItem);
        // Removing the callback and touch listener keeps a recycled view from reaching this model
        // after it is reused for another item.
        rankingRecommendItem.setListener(null);
        rankingRecommendItem.removeItemTouchListener();
    }

    public final RankingRecommendItemModelBuilder setRecommend(StoreRecommend storeRecommend) {
        // Marked before onMutation and for any argument, null included.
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

    public final RankingRecommendItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // Returns the builder type so a setter chain can keep going.
        super.spanSizeOverride(callback);
        return this;
    }

    public final RankingRecommendItemModelBuilder setStringId(CharSequence charSequence) {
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
    public final void bind(RankingRecommendItem rankingRecommendItem, EpoxyModel<?> epoxyModel) {
        if (!(epoxyModel instanceof RankingRecommendItemModel)) {
            super.bind(rankingRecommendItem);
            rankingRecommendItem.setListener(this.listener);
            rankingRecommendItem.recommend = this.recommend;
            return;
        }
        // only push values that differ from the previously bound model
        RankingRecommendItemModel rankingRecommendItemModel = (RankingRecommendItemModel) epoxyModel;
        super.bind(rankingRecommendItem);
        Function2<? super String, ? super StoreRecommend, Unit> listener = this.listener;
        // Against a previous model of this class, the listener is set again only when one side is
        // null and the other not; replacing one non-null listener with another does not reach the
        // view.
        if ((listener == null) != (rankingRecommendItemModel.listener == null)) {
            rankingRecommendItem.setListener(listener);
        }
        StoreRecommend storeRecommend = this.recommend;
        StoreRecommend otherRecommend = rankingRecommendItemModel.recommend;
        // Writes the recommend only if it differs by equals from the previous model's, e.g. null
        // then non-null writes, equal values skip.
        if (storeRecommend == null ? otherRecommend != null : !storeRecommend.equals(otherRecommend)) {
            rankingRecommendItem.recommend = this.recommend;
        }
    }
}
