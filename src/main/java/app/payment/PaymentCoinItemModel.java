/*
 * Describes one row of an Epoxy list that shows a PaymentCoinItem view built in code, carrying a
 * required balance and unlock hint. Setters mark the value present in requiredFlags and call
 * onMutation, and addTo refuses the model if either value is missing. On bind the values are
 * copied into the view, and handlePostBind then runs the view's own bind once they are in place.
 * equals and hashCode cover both values, so Epoxy's diffing sees a change in either.
 */
package app.payment;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.fragments.video.payment.PaymentCoinItem;

import java.util.BitSet;

import app.model.Balance;
import app.model.ChapterUnlockHint;
import util.HashUtils;

public final class PaymentCoinItemModel extends EpoxyModel implements GeneratedModel, PaymentCoinItemModelBuilder {
    // bit 0: balance assigned, bit 1: hint assigned
    public final BitSet requiredFlags = new BitSet(2);

    /**
     * Both fields stay null until their setter runs, and reset sets them back to null.
     */
    public Balance balance;
    public ChapterUnlockHint hint;

    @Override
    public final void addTo(EpoxyController controller) {
        // The checks come after the model has been handed to the controller, so a missing value
        // throws IllegalStateException at that point.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for balance");
        }
        if (!this.requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for hint");
        }
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so asking for a layout resource always throws; layout
        // below does the same.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Each id overload hands the key to EpoxyModel and returns this for chaining.
     */
    @Override
    public final EpoxyModel id(long id) {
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

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final View buildView(ViewGroup viewGroup) {
        PaymentCoinItem paymentCoinItem = new PaymentCoinItem(viewGroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and
        // wraps its content height.
        paymentCoinItem.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return paymentCoinItem;
    }

    public final PaymentCoinItemModelBuilder setBalance(Balance balance) {
        // A null balance still counts as assigned, since only the flag is checked. onMutation lets
        // Epoxy reject a change made after the model was added to a controller.
        this.requiredFlags.set(0);
        onMutation();
        this.balance = balance;
        return this;
    }

    @Override
    public final void handlePostBind(Object view, int position) {
        PaymentCoinItem paymentCoinItem = (PaymentCoinItem) view;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        // The view's bind runs here, after the state check and after bind has copied balance and
        // hint into the view.
        paymentCoinItem.bind();
    }

    public final PaymentCoinItemModelBuilder setHint(ChapterUnlockHint chapterUnlockHint) {
        this.requiredFlags.set(1);
        onMutation();
        this.hint = chapterUnlockHint;
        return this;
    }

    @Override
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // The row always takes the full span count, for example all 2 columns of a 2-span grid.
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

    @Override
    public final EpoxyModel reset() {
        // Clearing the flags makes both values required again before the next addTo.
        this.requiredFlags.clear();
        this.balance = null;
        this.hint = null;
        super.reset();
        return this;
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (PaymentCoinItem) view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object view) {
        super.onVisibilityStateChanged(visibilityState, (PaymentCoinItem) view);
    }

    @Override
    public final void bind(Object view) {
        PaymentCoinItem paymentCoinItem = (PaymentCoinItem) view;
        super.bind(paymentCoinItem);
        // The fields are assigned directly on the view, with no setter call.
        paymentCoinItem.balance = this.balance;
        paymentCoinItem.hint = this.hint;
    }

    @Override
    public final void unbind(Object view) {
        super.unbind((PaymentCoinItem) view);
    }

    @Override
    public final void bind(Object view, EpoxyModel previouslyBoundModel) {
        PaymentCoinItem paymentCoinItem = (PaymentCoinItem) view;
        // A previous model of another type gives nothing to compare against, so both values are
        // copied.
        if (!(previouslyBoundModel instanceof PaymentCoinItemModel)) {
            super.bind(paymentCoinItem);
            paymentCoinItem.balance = this.balance;
            paymentCoinItem.hint = this.hint;
            return;
        }
        PaymentCoinItemModel paymentCoinItemModel = (PaymentCoinItemModel) previouslyBoundModel;
        super.bind(paymentCoinItem);
        Balance balance = this.balance;
        // Against a previous PaymentCoinItemModel, a value is copied only when it differs by
        // equals, with two nulls counted as equal.
        if (balance != null ? !balance.equals(paymentCoinItemModel.balance) : paymentCoinItemModel.balance != null) {
            paymentCoinItem.balance = this.balance;
        }
        ChapterUnlockHint chapterUnlockHint = this.hint;
        if (chapterUnlockHint != null ? !chapterUnlockHint.equals(paymentCoinItemModel.hint) : paymentCoinItemModel.hint != null) {
            paymentCoinItem.hint = this.hint;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PaymentCoinItemModel) || !super.equals(obj)) {
            return false;
        }
        PaymentCoinItemModel paymentCoinItemModel = (PaymentCoinItemModel) obj;
        Balance balance = this.balance;
        // Both values are compared null-safely with equals, after EpoxyModel's own equals has
        // passed.
        if (balance == null ? paymentCoinItemModel.balance != null : !balance.equals(paymentCoinItemModel.balance)) {
            return false;
        }
        ChapterUnlockHint chapterUnlockHint = this.hint;
        ChapterUnlockHint chapterUnlockHint2 = paymentCoinItemModel.hint;
        return chapterUnlockHint == null ? chapterUnlockHint2 == null : chapterUnlockHint.equals(chapterUnlockHint2);
    }

    @Override
    public final int hashCode() {
        int hashCode = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        Balance balance = this.balance;
        // The balance and hint hashes, or 0 for null, are folded into the combined base with
        // multiplier 31.
        int hashCode2 = (hashCode + (balance != null ? balance.hashCode() : 0)) * 31;
        ChapterUnlockHint chapterUnlockHint = this.hint;
        return hashCode2 + (chapterUnlockHint != null ? chapterUnlockHint.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PaymentCoinItemModel_{balance_Balance=" + this.balance + ", hint_ChapterUnlockHint=" + this.hint + "}" + super.toString();
    }

    public final PaymentCoinItemModelBuilder defaultId() {
        // Every model given defaultId gets the same key, paymentCoinItem.
        super.id("paymentCoinItem");
        return this;
    }
}
