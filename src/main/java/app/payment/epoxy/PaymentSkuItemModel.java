/*
 * Describes one list row that shows a PaymentSkuItem view for a single ProductSku, along with a
 * position value and two callbacks, one receiving a ProductSku and one taking no arguments. The
 * setters product, realIndex, listener and limitFinishListener call onMutation and return the
 * model for chaining; product also sets bit 0 of assignedAttributes, and addTo throws unless that
 * bit is set. bind copies the sku and both callbacks onto the view, handlePostBind then calls
 * bindView, and unbind clears both callbacks. The two-argument bind applies only what changed
 * since the previous model, using the same comparisons as equals.
 */
package app.payment.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.payment2.ProductSku;
import kotlin.Unit;
import group.video.common.ui.payment.epoxy_models.PaymentSkuItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import util.HashUtils;

import java.util.BitSet;
import java.util.Objects;

public final class PaymentSkuItemModel extends EpoxyModel implements GeneratedModel, PaymentSkuItemModelBuilder {
    /**
     * Product given to the view; null is allowed and still counts as set once product(null) is
     * called.
     */
    public ProductSku sku;
    // bit 0 marks that the required product has been set
    public final BitSet assignedAttributes = new BitSet(4);
    /**
     * Used only in equals, hashCode, toString and the diff bind; it is never passed to the view.
     */
    public int realIndex = 0;
    /**
     * Receives a ProductSku from the view; like the other callback, it is compared only by whether
     * it is null.
     */
    public Function1<? super ProductSku, Unit> skuListener = null;
    public Function0<Unit> limitFinishListener = null;

    @Override
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        // The check comes after adding, so a model built without product() throws here when the
        // controller collects it.
        if (!assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for product");
        }
    }

    @Override
    public final void bind(Object obj) {
        PaymentSkuItem paymentSkuItem = (PaymentSkuItem) obj;
        super.bind(paymentSkuItem);
        // The product goes in as a plain field, while the two callbacks go through setters.
        paymentSkuItem.product = sku;
        paymentSkuItem.setLimitFinishListener(limitFinishListener);
        paymentSkuItem.setListener(skuListener);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        View paymentSkuItem = new PaymentSkuItem(viewGroup.getContext());
        paymentSkuItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return paymentSkuItem;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        PaymentSkuItem paymentSkuItem = (PaymentSkuItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // bindView runs after bind has assigned the product and both callbacks, so it works from
        // the current values.
        paymentSkuItem.bindView();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PaymentSkuItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PaymentSkuItemModel that = (PaymentSkuItemModel) obj;
        Objects.requireNonNull(that);
        // The sku is compared with its own equals, so a different but equal instance counts as
        // unchanged; null matches only null.
        if (sku != null ? !sku.equals(that.sku) : that.sku != null) {
            return false;
        }
        if (realIndex != that.realIndex) {
            return false;
        }
        if ((skuListener == null) != (that.skuListener == null)) {
            return false;
        }
        return (limitFinishListener == null) == (that.limitFinishListener == null);
    }

    @Override
    public final int hashCode() {
        // The later fields are folded in with multiply-by-31 steps; each callback adds only 1 or
        // 0, which keeps hashCode in line with equals.
        int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        return (((result + (sku != null ? sku.hashCode() : 0)) * 31 + realIndex) * 31 + (skuListener != null ? 1 : 0)) * 31
                + (limitFinishListener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        super.onVisibilityChanged(f, f2, i, i2, (PaymentSkuItem) obj);
    }

    @Override
    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (PaymentSkuItem) obj);
    }

    @Override
    public final EpoxyModel reset() {
        // Clearing bit 0 makes addTo fail again until product is called anew.
        assignedAttributes.clear();
        sku = null;
        realIndex = 0;
        skuListener = null;
        limitFinishListener = null;
        super.reset();
        return this;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    public final PaymentSkuItemModelBuilder limitFinishListener(Function0 limitFinishListener) {
        onMutation();
        this.limitFinishListener = limitFinishListener;
        return this;
    }

    @Override
    public final String toString() {
        return new StringBuilder("PaymentSkuItemModel_{product_SkuWrapper=").append(sku)
                .append(", realIndex_Int=").append(realIndex).append("}").append(super.toString()).toString();
    }

    public final PaymentSkuItemModelBuilder listener(Function1 skuListener) {
        onMutation();
        this.skuListener = skuListener;
        return this;
    }

    @Override
    public final void unbind(Object obj) {
        PaymentSkuItem paymentSkuItem = (PaymentSkuItem) obj;
        super.unbind(paymentSkuItem);
        // Both callbacks are dropped so a recycled view cannot call the previous row's listeners;
        // the product field is left on the view.
        paymentSkuItem.setListener(null);
        paymentSkuItem.setLimitFinishListener(null);
    }

    /**
     * Setting bit 0 is what lets addTo accept the model; passing null sets it as well.
     */
    public final PaymentSkuItemModelBuilder product(ProductSku sku) {
        assignedAttributes.set(0);
        onMutation();
        this.sku = sku;
        return this;
    }

    /**
     * Not required by addTo; it defaults to 0 and reset returns it to 0.
     */
    public final PaymentSkuItemModelBuilder realIndex(int realIndex) {
        onMutation();
        this.realIndex = realIndex;
        return this;
    }

    @Override
    public final EpoxyModel id(Number[] numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequences) {
        super.id(charSequence, charSequences);
        return this;
    }

    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        PaymentSkuItem paymentSkuItem = (PaymentSkuItem) obj;
        // A previous model of another type cannot be diffed, so everything is applied as in the
        // one-argument bind.
        if (!(previousModel instanceof PaymentSkuItemModel)) {
            super.bind(paymentSkuItem);
            paymentSkuItem.product = sku;
            paymentSkuItem.setLimitFinishListener(limitFinishListener);
            paymentSkuItem.setListener(skuListener);
            return;
        }
        PaymentSkuItemModel that = (PaymentSkuItemModel) previousModel;
        super.bind(paymentSkuItem);
        // The product is reassigned only when it differs by equals; two equal skus leave the
        // view's existing object in place.
        if (!(sku == null ? that.sku == null : sku.equals(that.sku))) {
            paymentSkuItem.product = sku;
        }
        if (realIndex != that.realIndex) {
            // the view takes no realIndex; only the null check on it remains
            Objects.requireNonNull(paymentSkuItem);
        }
        // A callback is reassigned only when exactly one of the two models has it set; if both
        // have one, the view keeps the earlier callback.
        if ((limitFinishListener == null) != (that.limitFinishListener == null)) {
            paymentSkuItem.setLimitFinishListener(limitFinishListener);
        }
        if ((skuListener == null) != (that.skuListener == null)) {
            paymentSkuItem.setListener(skuListener);
        }
    }

    @Override
    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    @Override
    public final int getDefaultLayout() {
        // Always throws, since buildView creates the view and there is no layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int i, int i2, int i3) {
        // Returns the total span count it is given, so the row takes a whole line in a grid.
        return i;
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
    public final EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    public final PaymentSkuItemModelBuilder paymentSkuItemId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }

    /**
     * Does the same as spanSizeOverride but returns the builder type for chaining.
     */
    public final PaymentSkuItemModelBuilder paymentSkuItemSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }
}
