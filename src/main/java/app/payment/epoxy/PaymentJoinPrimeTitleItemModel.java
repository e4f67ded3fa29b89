/*
 * Describes one list row that shows a PaymentJoinPrimeTitleItem view, whose only property is a
 * click callback. addTo records the model's state, and handlePreBind and handlePostBind later
 * throw if a setter changed it after adding or during binding. bind copies the callback onto the
 * view, handlePostBind then calls setupClick, and unbind clears the callback again. equals and
 * hashCode only check whether a callback is set, so swapping one callback for another does not
 * make two models differ.
 */
package app.payment.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;
import group.video.common.ui.payment.epoxy_models.PaymentJoinPrimeTitleItem;
import kotlin.jvm.functions.Function0;
import util.HashUtils;

import java.util.Objects;

public final class PaymentJoinPrimeTitleItemModel extends EpoxyModel implements GeneratedModel, PaymentJoinPrimeTitleItemModelBuilder {
    /**
     * Click callback handed to the view on bind; null means none, and unbind always sets the
     * view's callback back to null.
     */
    public Function0<Unit> listener;

    public PaymentJoinPrimeTitleItemModel() {
        this.listener = null;
    }

    /**
     * Adding also records the model's current state, which the later
     * validateStateHasNotChangedSinceAdded calls compare against.
     */
    public final void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    public final void bind(Object obj) {
        PaymentJoinPrimeTitleItem paymentJoinPrimeTitleItem = (PaymentJoinPrimeTitleItem) obj;
        super.bind(paymentJoinPrimeTitleItem);
        paymentJoinPrimeTitleItem.setListener(this.listener);
    }

    /**
     * The view is built in code, not from a layout resource; -1 and -2 are MATCH_PARENT width and
     * WRAP_CONTENT height, so the row fills the list width and sizes to its content.
     */
    public final View buildView(ViewGroup viewGroup) {
        View paymentJoinPrimeTitleItem = new PaymentJoinPrimeTitleItem(viewGroup.getContext());
        paymentJoinPrimeTitleItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return paymentJoinPrimeTitleItem;
    }

    /**
     * Runs after bind has placed the listener on the view, so setupClick sees the current
     * callback; the check before it throws if a setter ran during binding.
     */
    public final void handlePostBind(Object obj, int i) {
        PaymentJoinPrimeTitleItem paymentJoinPrimeTitleItem = (PaymentJoinPrimeTitleItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
        paymentJoinPrimeTitleItem.setupClick();
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PaymentJoinPrimeTitleItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PaymentJoinPrimeTitleItemModel paymentJoinPrimeTitleItemModel = (PaymentJoinPrimeTitleItemModel) obj;
        Objects.requireNonNull(paymentJoinPrimeTitleItemModel);
        // Callbacks are compared only by nullness, so two models holding different non-null
        // lambdas are equal here.
        if ((this.listener == null) != (paymentJoinPrimeTitleItemModel.listener == null)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The last term follows equals: a set listener adds 1 and a null one adds 0, so models
        // differing only in which lambda they hold hash the same.
        return HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (this.listener != null ? 1 : 0);
    }

    public final EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public final void onVisibilityChanged(float f, float f2, int i, int i2, Object obj) {
        super.onVisibilityChanged(f, f2, i, i2, (PaymentJoinPrimeTitleItem) obj);
    }

    public final void onVisibilityStateChanged(int i, Object obj) {
        super.onVisibilityStateChanged(i, (PaymentJoinPrimeTitleItem) obj);
    }

    /**
     * Clears the callback before the base reset, so a reused model starts with none.
     */
    public final EpoxyModel reset() {
        this.listener = null;
        super.reset();
        return this;
    }

    public final EpoxyModel show() {
        super.show();
        return this;
    }

    /**
     * onMutation runs before the field changes, so a model already added to a controller is caught
     * before it is altered.
     */
    public final PaymentJoinPrimeTitleItemModelBuilder listener(Function0 function0) {
        onMutation();
        this.listener = function0;
        return this;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("PaymentJoinPrimeTitleItemModel_{}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * Removing the callback keeps a recycled view from invoking the previous row's listener.
     */
    public final void unbind(Object obj) {
        PaymentJoinPrimeTitleItem paymentJoinPrimeTitleItem = (PaymentJoinPrimeTitleItem) obj;
        super.unbind(paymentJoinPrimeTitleItem);
        paymentJoinPrimeTitleItem.setListener(null);
    }

    public final EpoxyModel id(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    public final EpoxyModel show(boolean z) {
        super.show(z);
        return this;
    }

    public final EpoxyModel id(long j, long j2) {
        super.id(j, j2);
        return this;
    }

    public final EpoxyModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public final EpoxyModel id(CharSequence charSequence, CharSequence[] charSequenceArr) {
        super.id(charSequence, charSequenceArr);
        return this;
    }

    public final EpoxyModel id(CharSequence charSequence, long j) {
        super.id(charSequence, j);
        return this;
    }

    /**
     * Diff bind: the listener is pushed only when its nullness differs from the previous model's.
     * For example, previous null and current set gives true against false, so it is set; if both
     * are set, the view keeps its earlier callback.
     */
    public final void bind(Object obj, EpoxyModel epoxyModel) {
        boolean z;
        PaymentJoinPrimeTitleItem paymentJoinPrimeTitleItem = (PaymentJoinPrimeTitleItem) obj;
        // A previous model of another type cannot be diffed, so the steps of the one-argument bind
        // are applied in full.
        if (!(epoxyModel instanceof PaymentJoinPrimeTitleItemModel)) {
            super.bind(paymentJoinPrimeTitleItem);
            paymentJoinPrimeTitleItem.setListener(this.listener);
            return;
        }
        PaymentJoinPrimeTitleItemModel paymentJoinPrimeTitleItemModel = (PaymentJoinPrimeTitleItemModel) epoxyModel;
        super.bind(paymentJoinPrimeTitleItem);
        Function0<Unit> function0 = this.listener;
        if (function0 == null) {
            z = true;
        } else {
            z = false;
        }
        if ((paymentJoinPrimeTitleItemModel.listener == null) != z) {
            paymentJoinPrimeTitleItem.setListener(function0);
        }
    }

    /**
     * Always throws, since buildView creates the view and there is no layout resource.
     */
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the total span count it is given, so the row takes a whole line in a grid.
     */
    public final int getSpanSize(int i, int i2, int i3) {
        return i;
    }

    public final int getViewType() {
        return 0;
    }

    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    public final EpoxyModel layout(int i) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * Uses one fixed string, so every instance that calls this gets the same id.
     */
    public final PaymentJoinPrimeTitleItemModelBuilder paymentJoinPrimeTitleItemId() {
        super.id("paymentJoinPrimeTitleItem");
        return this;
    }

    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
        super.spanSizeOverride(spanSizeOverrideCallback);
        return this;
    }
}
