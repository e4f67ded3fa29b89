/*
 * Describes a full-width payment footer row that carries no data of its own. The model builds a
 * PaymentFooter in code, and each bind ends with handlePostBind calling setupHelpText on it. Every
 * chained method forwards to the base class, so equality, hashing and diffing depend only on base
 * state such as the id. Two footer models with the same base state are therefore equal, and a diff
 * finds nothing to update between them.
 */
package app.payment.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import group.video.common.ui.payment.epoxy_models.PaymentFooter;

public final class PaymentFooterModel extends EpoxyModel<PaymentFooter> implements GeneratedModel<PaymentFooter>, PaymentFooterModelBuilder {

  public final PaymentFooterModelBuilder useDefaultId() {
    // Every footer model that calls this shares the same constant string id.
    super.id("paymentFooter");
    return this;
  }

  /**
   * The id, show and hide overrides only delegate to the base class and return this for chaining.
   */
  @Override
  public final EpoxyModel<PaymentFooter> id(long p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFooter> id(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFooter> id(CharSequence p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFooter> id(CharSequence p0, CharSequence[] p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFooter> id(CharSequence p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFooter> id(Number[] p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFooter> show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFooter> hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFooter> show(boolean p0) {
    super.show(p0);
    return this;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    PaymentFooter v = new PaymentFooter(parent.getContext());
    // Full parent width, height sized to content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(PaymentFooter object) {
    super.bind(object);
  }

  @Override
  public final void bind(PaymentFooter object, EpoxyModel previousModel) {
    // Both branches only run the base bind, because the model has no fields to copy.
    if (!(previousModel instanceof PaymentFooterModel)) {
      super.bind(object);
      return;
    }
    PaymentFooterModel that = (PaymentFooterModel) previousModel;
    super.bind(object);
  }

  @Override
  public final void handlePostBind(PaymentFooter object, int position) {
    // setupHelpText is called on every bind, even though the model never passes it any data.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.setupHelpText();
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, PaymentFooter object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final int getDefaultLayout() {
    // The view is built by buildView, so a layout resource is never available.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final EpoxyModel<PaymentFooter> layout(int p0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always the full span; in a 2-column grid this returns 2 unless a span size override is set.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  @Override
  public final EpoxyModel<PaymentFooter> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0) {
    super.spanSizeOverride(p0);
    return this;
  }

  public final PaymentFooterModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0) {
    // Same as spanSizeOverride, but returns the builder type so chained builder calls continue.
    super.spanSizeOverride(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFooter> reset() {
    // Only base state is reset, since this model has no fields.
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentFooter object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PaymentFooter object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No required property exists, so adding never fails on a missing value here.
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(PaymentFooter object) {
    super.unbind(object);
  }

  @Override
  public String toString() {
    return "PaymentFooterModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PaymentFooterModel)) return false;
    // With no fields, equality reduces to the base class comparison.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Only the base hash varies; the four zero terms multiply it by 31 each time without adding
    // model data.
    int _result = super.hashCode();
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    _result = 31 * _result + 0;
    return _result;
  }
}
