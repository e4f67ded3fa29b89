/*
 * Describes one full-width payment dialog footer row whose only state is an optional click
 * callback. The controller sets the callback through a chained setter, and binding passes it to a
 * PaymentDialogFooter built in code. handlePostBind then calls setupClicks, so the view wires its
 * clicks with the callback already in place. Unbinding clears the callback from the view. Equality
 * and hashing look only at whether a callback is present, and the diff-based bind reapplies it
 * only when that presence changes.
 */
package app.payment.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import group.video.common.ui.payment.epoxy_models.PaymentDialogFooter;

public final class PaymentDialogFooterModel extends EpoxyModel<PaymentDialogFooter> implements GeneratedModel<PaymentDialogFooter>, PaymentDialogFooterModelBuilder {

  /**
   * Optional click callback. It stays null unless listener is called and is reset to null by
   * reset.
   */
  public Function0<Unit> listener = null;

  public final PaymentDialogFooterModelBuilder useDefaultId() {
    // Every footer model that calls this gets the same constant string id.
    super.id("paymentDialogFooter");
    return this;
  }

  /**
   * The id, show and hide overrides below only delegate to the base class and return this for
   * chaining.
   */
  @Override
  public final EpoxyModel<PaymentDialogFooter> id(long p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentDialogFooter> id(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentDialogFooter> id(CharSequence p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentDialogFooter> id(CharSequence p0, CharSequence[] p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentDialogFooter> id(CharSequence p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentDialogFooter> id(Number[] p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentDialogFooter> show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel<PaymentDialogFooter> hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel<PaymentDialogFooter> show(boolean p0) {
    super.show(p0);
    return this;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    PaymentDialogFooter v = new PaymentDialogFooter(parent.getContext());
    // Full parent width, height wrapped to content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(PaymentDialogFooter object) {
    super.bind(object);
    object.setListener(listener);
  }

  @Override
  public final void bind(PaymentDialogFooter object, EpoxyModel previousModel) {
    // With no comparable previous footer model, the callback is always pushed to the view.
    if (!(previousModel instanceof PaymentDialogFooterModel)) {
      super.bind(object);
      object.setListener(listener);
      return;
    }
    PaymentDialogFooterModel that = (PaymentDialogFooterModel) previousModel;
    super.bind(object);
    // The callback is reapplied only when it changes between null and non-null. A new non-null
    // callback replacing an old one leaves the view's current one in place.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
  }

  @Override
  public final void handlePostBind(PaymentDialogFooter object, int position) {
    // setupClicks runs after bind has set the callback, and it runs again on every bind of this
    // view.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setupClicks();
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, PaymentDialogFooter object, int position) {
    // Fails if the model's state changed between being added to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final int getDefaultLayout() {
    // No layout resource exists because buildView creates the view in code.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final EpoxyModel<PaymentDialogFooter> layout(int p0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes the full row width; a grid of 4 columns gets 4.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  public PaymentDialogFooterModelBuilder listener(Function0 listener) {
    // onMutation runs before the callback changes, so the base class sees the mutation first.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public final EpoxyModel<PaymentDialogFooter> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0) {
    super.spanSizeOverride(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentDialogFooter> reset() {
    // Clears the only field before the base class resets its own state.
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentDialogFooter object) {
    // Adds nothing to the base visibility handling.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PaymentDialogFooter object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(PaymentDialogFooter object) {
    super.unbind(object);
    // Dropping the callback on unbind keeps the recycled view from holding it.
    object.setListener(null);
  }

  @Override
  public String toString() {
    // The callback is left out, so the text shows only the base class state.
    return "PaymentDialogFooterModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PaymentDialogFooterModel)) return false;
    if (!super.equals(o)) return false;
    PaymentDialogFooterModel that = (PaymentDialogFooterModel) o;
    // Callbacks count as equal whenever both are null or both are non-null.
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    // Adds 1 for a present callback and 0 for none, matching equals.
    _result = 31 * _result + (listener != null ? 1 : 0);
    return _result;
  }
}
