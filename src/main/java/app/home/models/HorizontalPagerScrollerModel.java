/*
 * Describes a full-width Epoxy row that hosts a nested, horizontally paged list of Epoxy models.
 * The model holds the child model list and a Carousel Padding, and both must be set before addTo
 * accepts it. Binding applies the padding to the view's pagerSnap and stores the list on the view.
 * Post-bind then attaches a fresh SimpleEpoxyController to pagerSnap and feeds it that stored
 * list. The diffed bind re-applies only a changed padding or list, and view state is saved across
 * recycling.
 */
package app.home.models;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import com.airbnb.epoxy.Carousel.Padding;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.SimpleEpoxyController;

import group.video.common.ui.home.epoxy_models.HorizontalPagerScroller;
import kotlin.jvm.internal.Intrinsics;
import util.HashUtils;

import java.util.BitSet;
import java.util.List;

public final class HorizontalPagerScrollerModel extends EpoxyModel implements GeneratedModel, HorizontalPagerScrollerModelBuilder {
    public List<? extends EpoxyModel<?>> models;
    public Padding padding;
    /**
     * Bit 0 is set by setModels and bit 1 by setPadding; both are required by addTo.
     */
    public final BitSet requiredFlags = new BitSet(2);

    /**
     * Padding is checked before the list, so a model missing both reports padding.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for padding");
        } else if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setModels");
        }
    }

    @Override
    public final void bind(Object obj) {
        bind((HorizontalPagerScroller) obj);
    }

    /**
     * checkNotNullParameter throws if the parent yields a null context. The view fills the
     * parent's width and wraps its content's height.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullParameter(context, "context");
        View horizontalPagerScroller = new HorizontalPagerScroller(context, null);
        horizontalPagerScroller.setLayoutParams(new MarginLayoutParams(-1, -2));
        return horizontalPagerScroller;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        HorizontalPagerScroller horizontalPagerScroller = (HorizontalPagerScroller) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // Every post-bind attaches a new SimpleEpoxyController to pagerSnap before it is given any
        // models. The inner list is therefore rebuilt from horizontalPagerScroller.getModels(), which
        // bind set just before, on every bind.
        horizontalPagerScroller.getClass();
        SimpleEpoxyController simpleEpoxyController = new SimpleEpoxyController();
        horizontalPagerScroller.getPagerSnap().setController(simpleEpoxyController);
        simpleEpoxyController.setModels(horizontalPagerScroller.getModels());
    }

    /**
     * The child list is compared with List.equals, so it is equal only when it has the same size
     * and its child models are equal pairwise, in order.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HorizontalPagerScrollerModel)) {
            return false;
        }
        HorizontalPagerScrollerModel horizontalPagerScrollerModel = (HorizontalPagerScrollerModel) obj;
        if (!super.equals(obj)) {
            return false;
        }
        horizontalPagerScrollerModel.getClass();
        List list = models;
        if (list != null ? !list.equals(horizontalPagerScrollerModel.models) : horizontalPagerScrollerModel.models != null) {
            return false;
        }
        Padding padding = this.padding;
        Padding otherPadding = horizontalPagerScrollerModel.padding;
        if (padding != null ? !padding.equals(otherPadding) : otherPadding != null) {
            return false;
        }
        return true;
    }

    /**
     * c is the value from HashUtils.combine; the result is (c + modelsHash) * 31 + paddingHash,
     * and each null field contributes 0.
     */
    @Override
    public final int hashCode() {
        int hashCode = (HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (models != null ? models.hashCode() : 0)) * 31;
        Padding padding = this.padding;
        return hashCode + (padding != null ? padding.hashCode() : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int position) {
        HorizontalPagerScroller horizontalPagerScroller = (HorizontalPagerScroller) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        HorizontalPagerScroller horizontalPagerScroller = (HorizontalPagerScroller) obj;
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, horizontalPagerScroller);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object obj) {
        HorizontalPagerScroller horizontalPagerScroller = (HorizontalPagerScroller) obj;
        super.onVisibilityStateChanged(visibilityState, horizontalPagerScroller);
    }

    /**
     * Clears both fields and flags, so a reused instance must be given models and padding again.
     */
    @Override
    public final EpoxyModel reset() {
        requiredFlags.clear();
        models = null;
        padding = null;
        super.reset();
        return this;
    }

    /**
     * Padding goes straight to the pagerSnap. The models are only stored on the view, and
     * handlePostBind later hands them to a new inner controller. A null padding, which setPadding
     * accepts, fails the non-null check here instead of in addTo.
     */
    public final void bind(HorizontalPagerScroller horizontalPagerScroller) {
        super.bind(horizontalPagerScroller);
        Padding padding = this.padding;
        horizontalPagerScroller.getClass();
        Intrinsics.checkNotNullParameter(padding, "padding");
        horizontalPagerScroller.getPagerSnap().setPadding(padding);
        horizontalPagerScroller.setModels(models);
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    /**
     * This is required, but null is accepted and still marks bit 0. A null list then reaches the
     * inner controller at post-bind.
     */
    public final HorizontalPagerScrollerModelBuilder setModels(List list) {
        requiredFlags.set(0);
        onMutation();
        models = list;
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HorizontalPagerScrollerModel_{models_List=");
        builder.append(models);
        builder.append(", padding_Padding=");
        builder.append(padding);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public final void unbind(Object obj) {
        HorizontalPagerScroller horizontalPagerScroller = (HorizontalPagerScroller) obj;
        super.unbind(horizontalPagerScroller);
    }

    public final HorizontalPagerScrollerModelBuilder setPadding(Padding padding) {
        requiredFlags.set(1);
        onMutation();
        this.padding = padding;
        return this;
    }

    /**
     * If the previous model was a different type, this falls back to the full bind. Otherwise
     * padding and the list are written only when they differ by equals. Post-bind still rebuilds
     * the inner controller either way.
     */
    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        HorizontalPagerScroller horizontalPagerScroller = (HorizontalPagerScroller) obj;
        if (!(previouslyBoundModel instanceof HorizontalPagerScrollerModel)) {
            bind(horizontalPagerScroller);
        } else {
            HorizontalPagerScrollerModel horizontalPagerScrollerModel = (HorizontalPagerScrollerModel) previouslyBoundModel;
            super.bind(horizontalPagerScroller);
            Padding padding = this.padding;
            Padding otherPadding = horizontalPagerScrollerModel.padding;
            if (padding != null ? !padding.equals(otherPadding) : otherPadding != null) {
                horizontalPagerScroller.getClass();
                Intrinsics.checkNotNullParameter(padding, "padding");
                horizontalPagerScroller.getPagerSnap().setPadding(padding);
            }
            List list = models;
            Object otherModels = horizontalPagerScrollerModel.models;
            if (list != null ? !list.equals(otherModels) : otherModels != null) {
                horizontalPagerScroller.setModels(this.models);
            }
        }
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * The row always takes the whole row of a grid; for example, with 4 spans this returns 4.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Returning true makes Epoxy save this view's state when it is recycled and restore it when it
     * is bound again, so the pager keeps its state across scrolling.
     */
    @Override
    public final boolean shouldSaveViewState() {
        return true;
    }

    @Override
    public final EpoxyModel spanSizeOverride(SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * This sets one constant string key, so every model this is called on gets the same id.
     */
    public final HorizontalPagerScrollerModelBuilder setDefaultId() {
        super.id((CharSequence) "horizontalPagerScroller");
        return this;
    }
}
