/*
 * Builds one full-width Epoxy list row that hands a StoreRecommend and an optional callback to a
 * HorizontalScroller view built in code. The controller sets values through chained setters;
 * setRecommend is required, and addTo checks it through bit 0 of setFlags. Binding pushes the
 * recommend and callback to the view, either in full or only where they differ from the previous
 * model of this class. handlePostBind then calls updateData so the view works from the values just
 * set. unbind clears the callback and calls removeTouchListener, and the view's state is saved
 * across recycling.
 */
package app.home.models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.StoreRecommend;
import group.video.common.ui.home.epoxy_models.HorizontalScroller;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.BitSet;
import java.util.Objects;

public final class HorizontalScrollerModel
        extends EpoxyModel<HorizontalScroller>
        implements GeneratedModel<HorizontalScroller>, HorizontalScrollerModelBuilder
{
    /**
     * Bit 0 marks recommend as set; addTo reads it and reset clears it.
     */
    public final BitSet setFlags = new BitSet(2);
    public StoreRecommend recommend;
    public Function2<? super String, ? super StoreRecommend, Unit> listener = (Function2<String, StoreRecommend, Unit>) null;

    @Override
    public void addTo(@NonNull EpoxyController epoxyController) {
        // Adds the model first, then throws IllegalStateException if setRecommend was not called
        // since creation or the last reset; the callback may stay null.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public void bind(@NonNull final HorizontalScroller object, @NonNull EpoxyModel<?> previousModel)
    {
        // With no previous model of this class to compare against, both values are set on the view
        // directly, the same as in the one-argument bind.
        if (!(previousModel instanceof HorizontalScrollerModel)) {
            super.bind(object);
            object.setListener(this.listener);
            object.setRecommend(this.recommend);
            return;
        }
        final HorizontalScrollerModel that = (HorizontalScrollerModel) previousModel;
        super.bind(object);
        // The callback is compared only by whether it is null, as in equals, so a new non-null
        // lambda replacing a non-null one is not passed on here; the recommend is passed only when
        // it is not equal to the previous one.
        if ((null == this.listener) != (null == that.listener)) {
            object.setListener(this.listener);
        }
        if ((recommend != null) ? !recommend.equals(that.recommend) : (that.recommend != null)) {
            object.setRecommend(this.recommend);
        }
    }

    @Override
    public View buildView(@NonNull final ViewGroup parent) {
        // Built in code with a null attribute set, matching the parent's width and wrapping its
        // height.
        final HorizontalScroller view = new HorizontalScroller(parent.getContext(), null);
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(@NonNull final HorizontalScroller object) {
        super.bind(object);
        object.setListener(this.listener);
        object.setRecommend(this.recommend);
    }

    @Override
    public void unbind(@NonNull final HorizontalScroller object) {
        // Clears the callback so a recycled view does not call into the previous model's lambda,
        // then removes the view's touch listener.
        super.unbind(object);
        object.setListener(null);
        object.removeTouchListener();
    }

    // Runs before the view is bound.
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final HorizontalScroller object, final int position) {
        // Compares the current state with the state captured at addTo, so a setter called after
        // adding and before binding is reported here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to " +
                "the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final HorizontalScroller object, final int position) {
        // updateData runs after both bind paths have set the listener and recommend, so it sees
        // the new model's values.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.updateData();
    }

    public HorizontalScrollerModelBuilder setRecommend(@NonNull final StoreRecommend recommend) {
        // Marks the required value as set before writing it; onMutation runs first so Epoxy's
        // change check sees the mutation.
        this.setFlags.set(0);
        this.onMutation();
        this.recommend = recommend;
        return this;
    }

    public HorizontalScrollerModelBuilder setListener(final Function2<? super String, ? super StoreRecommend, Unit> listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HorizontalScrollerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final HorizontalScrollerModel that = (HorizontalScrollerModel) o;
        Objects.requireNonNull(that);
        // recommend is compared by value and the callback only by presence; hashCode adds 1 or 0
        // for the callback to stay consistent with this.
        if ((recommend != null) ? !recommend.equals(that.recommend) : (that.recommend != null)) {
            return false;
        }
        return (null == this.listener) == (null == that.listener);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + ((recommend != null) ? recommend.hashCode() : 0);
        result = 31 * result + ((listener != null) ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only recommend appears; the callback is left out.
        return "HorizontalScrollerModel_{" +
                "recommend_StoreRecommend=" + recommend +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // Both layout methods throw because the view is always made by buildView.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<HorizontalScroller> reset() {
        this.setFlags.clear();
        this.recommend = null;
        this.listener = (Function2<String, StoreRecommend, Unit>) null;
        super.reset();
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, @NonNull HorizontalScroller view) {
        // Both visibility methods only forward to the base class; no callback is fired from here.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, @NonNull HorizontalScroller view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public EpoxyModel<HorizontalScroller> id(long id) {
        // Each id overload forwards to the base class and returns this for chaining; withId
        // returns the builder type instead.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<HorizontalScroller> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<HorizontalScroller> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<HorizontalScroller> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<HorizontalScroller> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<HorizontalScroller> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public HorizontalScrollerModelBuilder withId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<HorizontalScroller> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<HorizontalScroller> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<HorizontalScroller> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<HorizontalScroller> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<HorizontalScroller> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public HorizontalScrollerModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row takes all spans of a grid row, for example 2 of 2.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean shouldSaveViewState() {
        // Tells Epoxy to save this view's state when it is recycled and restore it when a model
        // with the same id binds it again.
        return true;
    }

}
