/*
 * Describes one full-width row for a fuel bag SKU. The controller must supply a ProductSku and may
 * add a click listener, and binding hands both to a PaymentFuelBagSkuItem built in code.
 * handlePostBind then calls bindView on that view. A BitSet notes whether the product was set, and
 * addTo rejects the model without it. Equality and hashing compare the product by value and the
 * listener only by presence, and the diff-based bind reapplies each one under the same rule.
 * Unbinding clears the listener but leaves the product on the view.
 */
package app.payment.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.payment2.ProductSku;
import group.video.common.ui.payment.epoxy_models.PaymentFuelBagSkuItem;

import java.util.BitSet;

public final class PaymentFuelBagSkuItemModel extends EpoxyModel<PaymentFuelBagSkuItem> implements GeneratedModel<PaymentFuelBagSkuItem>, PaymentFuelBagSkuItemModelBuilder {

  /**
   * Bit 0 is set by setProduct and checked in addTo; reset clears it.
   */
  public final BitSet setProperties = new BitSet(2);
  public ProductSku product;
  public View.OnClickListener listener = null;

  public final PaymentFuelBagSkuItemModelBuilder useDefaultId() {
    // Every model using this gets the same constant string id.
    super.id("paymentFuelBagSkuItem");
    return this;
  }

  /**
   * The id, show and hide overrides only delegate to the base class and return this for chaining.
   */
  @Override
  public final EpoxyModel<PaymentFuelBagSkuItem> id(long p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFuelBagSkuItem> id(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFuelBagSkuItem> id(CharSequence p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFuelBagSkuItem> id(CharSequence p0, CharSequence[] p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFuelBagSkuItem> id(CharSequence p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFuelBagSkuItem> id(Number[] p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFuelBagSkuItem> show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFuelBagSkuItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFuelBagSkuItem> show(boolean p0) {
    super.show(p0);
    return this;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    PaymentFuelBagSkuItem v = new PaymentFuelBagSkuItem(parent.getContext());
    // Fills the parent's width and wraps its content in height.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(PaymentFuelBagSkuItem object) {
    super.bind(object);
    // With no earlier model to compare against, the product and listener are both assigned, even
    // if the listener is null.
    object.product = product;
    object.setListener(listener);
  }

  @Override
  public final void bind(PaymentFuelBagSkuItem object, EpoxyModel previousModel) {
    // A previous model of another type gives no baseline, so everything is rebound as in
    // bind(object).
    if (!(previousModel instanceof PaymentFuelBagSkuItemModel)) {
      super.bind(object);
      object.product = product;
      object.setListener(listener);
      return;
    }
    PaymentFuelBagSkuItemModel that = (PaymentFuelBagSkuItemModel) previousModel;
    super.bind(object);
    // product is reassigned only when it differs by equals. An equal ProductSku leaves the view's
    // field unchanged.
    if (product != null ? !product.equals(that.product) : that.product != null) {
      object.product = product;
    }
    // The listener is reapplied only when it flips between null and non-null. Replacing one
    // non-null listener with another leaves the old one on the view.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
  }

  @Override
  public final void handlePostBind(PaymentFuelBagSkuItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // bindView runs after bind, so the view already has the product and listener, and it runs on
    // every bind.
    object.bindView();
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, PaymentFuelBagSkuItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final EpoxyModel<PaymentFuelBagSkuItem> layout(int p0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always fills the row; in a 3-column grid this returns 3 unless a span size override is set.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  public PaymentFuelBagSkuItemModelBuilder setProduct(ProductSku product) {
    // Rejecting null here means a set bit always goes with a non-null product until reset.
    if (product == null) {
      throw new IllegalArgumentException("product cannot be null");
    }
    this.setProperties.set(0);
    onMutation();
    this.product = product;
    return this;
  }

  public PaymentFuelBagSkuItemModelBuilder listener(View.OnClickListener listener) {
    // onMutation runs before the field changes; a null listener is accepted and means no listener.
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFuelBagSkuItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0) {
    super.spanSizeOverride(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentFuelBagSkuItem> reset() {
    // Clearing the bit means a reset model must get setProduct again before addTo accepts it.
    setProperties.clear();
    this.product = null;
    this.listener = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentFuelBagSkuItem object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PaymentFuelBagSkuItem object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller. A model with no product
    // set fails with IllegalStateException.
    if (!setProperties.get(0)) {
      throw new IllegalStateException("A value is required for product");
    }
  }

  @Override
  public void unbind(PaymentFuelBagSkuItem object) {
    super.unbind(object);
    // Only the listener is cleared from the view; the product stays assigned.
    object.setListener(null);
  }

  @Override
  public String toString() {
    return "PaymentFuelBagSkuItemModel_{"
        + "product_SkuWrapper=" + product
        + ", listener_OnClickListener=" + listener
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PaymentFuelBagSkuItemModel)) return false;
    if (!super.equals(o)) return false;
    PaymentFuelBagSkuItemModel that = (PaymentFuelBagSkuItemModel) o;
    // The product is compared by value, and the listener only by presence, as in the diff-based
    // bind.
    if (product != null ? !product.equals(that.product) : that.product != null) {
      return false;
    }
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
    // The product adds its own hash and the listener adds 1 when present, so models that are equal
    // also hash alike.
    _result = 31 * _result + (product != null ? product.hashCode() : 0);
    _result = 31 * _result + (listener != null ? 1 : 0);
    return _result;
  }
}
