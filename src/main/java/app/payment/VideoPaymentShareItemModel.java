/*
 * Describes one row of an Epoxy list that shows a VideoPaymentShareItem view built in code,
 * holding one optional click listener. No value is required, so addTo only adds the model with
 * Epoxy's debug validation. The listener is set on the view at bind and cleared at unbind. For
 * comparison and diffing it counts only as present or absent, so two models with different
 * non-null listeners are treated as equal and the view keeps the listener it already has.
 */
package app.payment;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.fragments.video.payment.VideoPaymentShareItem;

import util.HashUtils;

public final class VideoPaymentShareItemModel extends EpoxyModel implements GeneratedModel, VideoPaymentShareItemModelBuilder {
    /**
     * The listener stays null until setListener runs, and reset sets it back to null.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> listener = null;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so layout resources are refused here and in layout.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final EpoxyModel id(long id) {
        // Each id overload hands the key to EpoxyModel and returns this for chaining.
        super.id(id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public final EpoxyModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public final VideoPaymentShareItemModelBuilder setListener(kotlin.jvm.functions.Function0<kotlin.Unit> function0) {
        // onMutation runs before the listener changes, so Epoxy can reject a change made after the
        // model was added.
        onMutation();
        this.listener = function0;
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        VideoPaymentShareItem videoPaymentShareItem = new VideoPaymentShareItem(viewGroup.getContext());
        // The row fills the parent's width (MATCH_PARENT, -1) and wraps its content height
        // (WRAP_CONTENT, -2).
        videoPaymentShareItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return videoPaymentShareItem;
    }

    @Override
    public final void handlePostBind(Object view, int position) {
        VideoPaymentShareItem videoPaymentShareItem = (VideoPaymentShareItem) view;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The view's bind runs after bind has set the listener.
        videoPaymentShareItem.bind();
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes the full span count: in a 3-span grid it takes all 3 columns.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    public final VideoPaymentShareItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // Same as spanSizeOverride, but it returns the builder type so it can sit in a builder
        // chain.
        super.spanSizeOverride(callback);
        return this;
    }

    public final VideoPaymentShareItemModelBuilder defaultId() {
        // Every model given defaultId gets the same key, videoPaymentShareItem.
        super.id("videoPaymentShareItem");
        return this;
    }

    @Override
    public final EpoxyModel reset() {
        this.listener = null;
        super.reset();
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (VideoPaymentShareItem) view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (VideoPaymentShareItem) view);
    }

    @Override
    public final void bind(Object view) {
        VideoPaymentShareItem videoPaymentShareItem = (VideoPaymentShareItem) view;
        super.bind(videoPaymentShareItem);
        videoPaymentShareItem.setListener(this.listener);
    }

    @Override
    public final void unbind(Object view) {
        VideoPaymentShareItem videoPaymentShareItem = (VideoPaymentShareItem) view;
        super.unbind(videoPaymentShareItem);
        // Clearing the listener keeps a recycled view from calling back into this row's listener.
        videoPaymentShareItem.setListener(null);
    }

    @Override
    public final void bind(Object view, EpoxyModel previouslyBoundModel) {
        VideoPaymentShareItem videoPaymentShareItem = (VideoPaymentShareItem) view;
        if (!(previouslyBoundModel instanceof VideoPaymentShareItemModel)) {
            super.bind(videoPaymentShareItem);
            videoPaymentShareItem.setListener(this.listener);
            return;
        }
        VideoPaymentShareItemModel videoPaymentShareItemModel = (VideoPaymentShareItemModel) previouslyBoundModel;
        super.bind(videoPaymentShareItem);
        // The listener is reset only when it changes between null and non-null; a different
        // non-null listener leaves the old one on the view.
        if ((this.listener == null) != (videoPaymentShareItemModel.listener == null)) {
            videoPaymentShareItem.setListener(this.listener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoPaymentShareItemModel) || !super.equals(obj)) {
            return false;
        }
        VideoPaymentShareItemModel videoPaymentShareItemModel = (VideoPaymentShareItemModel) obj;
        // Listeners are compared only by whether they are null, matching the check in bind.
        return (this.listener == null) == (videoPaymentShareItemModel.listener == null);
    }

    @Override
    public final int hashCode() {
        int hashCode = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        // Adds 1 to the combined base hash when a listener is set, and 0 otherwise.
        return hashCode + (this.listener != null ? 1 : 0);
    }

    @Override
    public final String toString() {
        // No field is printed, only the base model's text.
        return "VideoPaymentShareItemModel_{}" + super.toString();
    }
}
