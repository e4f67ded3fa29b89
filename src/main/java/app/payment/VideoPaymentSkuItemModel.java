/*
 * Describes one content-sized cell of an Epoxy list that shows a VideoPaymentSkuItem view built in
 * code. It carries a required ProductSku and an optional listener that receives a ProductSku.
 * product sets bit 0 of requiredFlags, and addTo throws if product was never called. Binding
 * copies the product, clears the view's limit-finish listener and sets the listener, while
 * unbinding clears both listeners. equals, hashCode and the diffing bind compare the product by
 * equals and the listener only by whether it is null.
 */
package app.payment;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.fragments.video.payment.VideoPaymentSkuItem;

import java.util.BitSet;

import app.payment2.ProductSku;
import util.HashUtils;

public final class VideoPaymentSkuItemModel extends EpoxyModel implements GeneratedModel {
    // bit 0: product assigned
    public final BitSet requiredFlags = new BitSet(4);
    /**
     * The listener is optional and never checked by addTo; it stays null until listener is called.
     */
    public kotlin.jvm.functions.Function1<? super ProductSku, kotlin.Unit> listener = null;

    /**
     * The product stays null until product is called, and reset sets it back to null.
     */
    public ProductSku product;

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The check runs after the model has been added to the controller, so a missing product
        // throws IllegalStateException at that point.
        addWithDebugValidation(controller);
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for product");
        }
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

    public final VideoPaymentSkuItemModel idText(CharSequence charSequence) {
        // Same as id(CharSequence), but typed as this model for chaining.
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        VideoPaymentSkuItem videoPaymentSkuItem = new VideoPaymentSkuItem(viewGroup.getContext());
        // -2 is WRAP_CONTENT, so the cell sizes to its content in both directions.
        videoPaymentSkuItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return videoPaymentSkuItem;
    }

    @Override
    public final void handlePostBind(Object view, int position) {
        VideoPaymentSkuItem videoPaymentSkuItem = (VideoPaymentSkuItem) view;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The view's bind runs after bind has set its product and listeners.
        videoPaymentSkuItem.bind();
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returns the full span count even though the cell wraps its own width, so a 4-span grid
        // gives 4.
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
    public final void unbind(Object view) {
        VideoPaymentSkuItem videoPaymentSkuItem = (VideoPaymentSkuItem) view;
        super.unbind(videoPaymentSkuItem);
        videoPaymentSkuItem.setListener(null);
        // Both listeners are cleared so a recycled view holds no callback from this cell.
        videoPaymentSkuItem.setLimitFinishListener(null);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing the flags makes product required again before the next addTo.
        this.requiredFlags.clear();
        this.product = null;
        this.listener = null;
        super.reset();
        return this;
    }

    /** The sku shown; required. */
    public final VideoPaymentSkuItemModel product(ProductSku product) {
        // A null product still counts as assigned, since only the flag is checked.
        this.requiredFlags.set(0);
        onMutation();
        this.product = product;
        return this;
    }

    public final VideoPaymentSkuItemModel listener(kotlin.jvm.functions.Function1<? super ProductSku, kotlin.Unit> listener) {
        // onMutation runs before the field changes, so Epoxy can reject a change made after the
        // model was added.
        onMutation();
        this.listener = listener;
        return this;
    }

    public final VideoPaymentSkuItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        // Same as spanSizeOverride, but typed as this model for chaining.
        super.spanSizeOverride(callback);
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (VideoPaymentSkuItem) view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (VideoPaymentSkuItem) view);
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final void bind(Object view) {
        VideoPaymentSkuItem videoPaymentSkuItem = (VideoPaymentSkuItem) view;
        super.bind(videoPaymentSkuItem);
        videoPaymentSkuItem.product = this.product;
        // A full bind always resets the limit-finish listener to null.
        videoPaymentSkuItem.setLimitFinishListener(null);
        videoPaymentSkuItem.setListener(this.listener);
    }

    @Override
    public final void bind(Object view, EpoxyModel previouslyBoundModel) {
        VideoPaymentSkuItem videoPaymentSkuItem = (VideoPaymentSkuItem) view;
        if (!(previouslyBoundModel instanceof VideoPaymentSkuItemModel)) {
            super.bind(videoPaymentSkuItem);
            videoPaymentSkuItem.product = this.product;
            videoPaymentSkuItem.setLimitFinishListener(null);
            videoPaymentSkuItem.setListener(this.listener);
            return;
        }
        VideoPaymentSkuItemModel videoPaymentSkuItemModel = (VideoPaymentSkuItemModel) previouslyBoundModel;
        super.bind(videoPaymentSkuItem);
        ProductSku productSku = this.product;
        // Against a previous VideoPaymentSkuItemModel, the product is copied only when equals says
        // it differs, with two nulls counted as equal.
        if (productSku == null ? videoPaymentSkuItemModel.product != null : !productSku.equals(videoPaymentSkuItemModel.product)) {
            videoPaymentSkuItem.product = this.product;
        }
        // The listener is replaced only when it changes between null and non-null, and the
        // limit-finish listener is left as it was.
        if ((this.listener == null) != (videoPaymentSkuItemModel.listener == null)) {
            videoPaymentSkuItem.setListener(this.listener);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VideoPaymentSkuItemModel) || !super.equals(obj)) {
            return false;
        }
        VideoPaymentSkuItemModel videoPaymentSkuItemModel = (VideoPaymentSkuItemModel) obj;
        ProductSku productSku = this.product;
        if (productSku == null ? videoPaymentSkuItemModel.product != null : !productSku.equals(videoPaymentSkuItemModel.product)) {
            return false;
        }
        // Listeners are compared only by being null or not, as in the diffing bind.
        return (this.listener == null) == (videoPaymentSkuItemModel.listener == null);
    }

    @Override
    public final int hashCode() {
        int hashCode = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        ProductSku productSku = this.product;
        // The product hash (0 for null) and a 1 or 0 for the listener are folded in with
        // multiplier 31, alongside constant 0 terms.
        return (((hashCode + (productSku != null ? productSku.hashCode() : 0)) * 31 + 0) * 31 + (this.listener != null ? 1 : 0)) * 31 + 0;
    }

    @Override
    public final String toString() {
        // Prints the product and a constant 0 before the base model's text.
        return "VideoPaymentSkuItemModel_{product_SkuWrapper=" + this.product + ", realIndex_Int=" + 0 + "}" + super.toString();
    }
}
