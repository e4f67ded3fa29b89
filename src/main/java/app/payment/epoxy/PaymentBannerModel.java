/*
 * Describes one full-width payment banner row for an Epoxy list. The controller supplies a
 * required act and two optional callbacks, and addTo refuses the model if act was never set.
 * Binding copies these values onto a PaymentBanner built in code, and handlePostBind then asks the
 * view to load. Setters call onMutation, and a BitSet records whether act was set; reset clears
 * the bit along with the fields. Equality and hashing compare act by value but listeners only by
 * presence, and the diff-based bind uses the same rule to decide what to reapply to a reused view.
 */
package app.payment.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.ActOperation;
import group.video.common.ui.payment.epoxy_models.PaymentBanner;

import java.util.BitSet;

public final class PaymentBannerModel extends EpoxyModel<PaymentBanner> implements GeneratedModel<PaymentBanner>, PaymentBannerModelBuilder {

  /**
   * Bit 0 turns on when setAct succeeds. addTo reads it to enforce that act is required, and reset
   * clears it.
   */
  public final BitSet setProperties = new BitSet(3);
  public ActOperation act;
  public Function0<Unit> listener = null;
  public Function1<? super Boolean, Unit> visibleChangeListener = null;

  public final PaymentBannerModelBuilder useDefaultId() {
    // Gives every banner model that calls this the same constant string id.
    super.id("paymentBanner");
    return this;
  }

  /**
   * The id, show and hide overrides only call the base class and return this, so chained calls
   * keep working on this model.
   */
  @Override
  public final EpoxyModel<PaymentBanner> id(long p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentBanner> id(long p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentBanner> id(CharSequence p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentBanner> id(CharSequence p0, CharSequence[] p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentBanner> id(CharSequence p0, long p1) {
    super.id(p0, p1);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentBanner> id(Number[] p0) {
    super.id(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentBanner> show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel<PaymentBanner> hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel<PaymentBanner> show(boolean p0) {
    super.show(p0);
    return this;
  }

  @Override
  public final View buildView(ViewGroup parent) {
    PaymentBanner v = new PaymentBanner(parent.getContext());
    // The view fills the parent's width and wraps its content in height; the margin-capable params
    // leave room for margins set by the parent.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public final void bind(PaymentBanner object) {
    super.bind(object);
    // A bind with no earlier model pushes all three values, including null callbacks, onto the
    // view.
    object.act = act;
    object.setVisibleChangeListener(visibleChangeListener);
    object.setListener(listener);
  }

  @Override
  public final void bind(PaymentBanner object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to compare against, so every value is rebound
    // as in bind(object).
    if (!(previousModel instanceof PaymentBannerModel)) {
      super.bind(object);
      object.act = act;
      object.setVisibleChangeListener(visibleChangeListener);
      object.setListener(listener);
      return;
    }
    PaymentBannerModel that = (PaymentBannerModel) previousModel;
    super.bind(object);
    // act is reassigned only when it differs by equals. Two equal ActOperation instances leave the
    // view's field as it was.
    if (act != null ? !act.equals(that.act) : that.act != null) {
      object.act = act;
    }
    // Callbacks are compared only by null or non-null. Going from null to a function, or back,
    // reapplies it, while swapping one non-null function for another does not touch the view.
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
      object.setVisibleChangeListener(visibleChangeListener);
    }
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
  }

  @Override
  public final void handlePostBind(PaymentBanner object, int position) {
    // This runs after bind, so the view already holds act and the callbacks when loadBanner is
    // called. It is called on every bind, even when the diff changed nothing.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.loadBanner();
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, PaymentBanner object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final int getDefaultLayout() {
    // The view comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final EpoxyModel<PaymentBanner> layout(int p0) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes every column. In a 3-column grid this returns 3, unless a span size
    // override set through spanSizeOverride is used instead.
    return totalSpanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
  }

  public PaymentBannerModelBuilder setAct(ActOperation act) {
    // A null act is rejected here, so a set bit always means a non-null act until reset.
    if (act == null) {
      throw new IllegalArgumentException("act cannot be null");
    }
    this.setProperties.set(0);
    onMutation();
    this.act = act;
    return this;
  }

  public PaymentBannerModelBuilder listener(Function0 listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public PaymentBannerModelBuilder visibleChangeListener(Function1 visibleChangeListener) {
    onMutation();
    this.visibleChangeListener = visibleChangeListener;
    return this;
  }

  @Override
  public final EpoxyModel<PaymentBanner> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0) {
    super.spanSizeOverride(p0);
    return this;
  }

  public final PaymentBannerModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0) {
    super.spanSizeOverride(p0);
    return this;
  }

  @Override
  public final EpoxyModel<PaymentBanner> reset() {
    // The bit is cleared together with the fields, so a reused model must have setAct called again
    // before addTo passes.
    setProperties.clear();
    this.act = null;
    this.listener = null;
    this.visibleChangeListener = null;
    super.reset();
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PaymentBanner object) {
    // The view is told about the new visibility state before the base class handles it.
    object.notifyVisibility(visibilityState);
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, PaymentBanner object) {
    object.dumpState();
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after the model has been handed to the controller. A model whose setAct never
    // ran, or that was reset, fails with IllegalStateException.
    if (!setProperties.get(0)) {
      throw new IllegalStateException("A value is required for act");
    }
  }

  @Override
  public void unbind(PaymentBanner object) {
    super.unbind(object);
    // Both callbacks are removed from the view so it holds no reference to them after unbinding;
    // act is left in place.
    object.setListener(null);
    object.setVisibleChangeListener(null);
  }

  @Override
  public String toString() {
    return "PaymentBannerModel_{"
        + "act_ActOperation=" + act
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PaymentBannerModel)) return false;
    if (!super.equals(o)) return false;
    PaymentBannerModel that = (PaymentBannerModel) o;
    // act is compared by value, and the callbacks only by presence, as in the diff-based bind.
    if (act != null ? !act.equals(that.act) : that.act != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    if ((visibleChangeListener == null) != (that.visibleChangeListener == null)) {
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
    // act adds its own hash; each callback adds 1 when present and 0 when null, so equal models
    // hash alike.
    _result = 31 * _result + (act != null ? act.hashCode() : 0);
    _result = 31 * _result + (listener != null ? 1 : 0);
    _result = 31 * _result + (visibleChangeListener != null ? 1 : 0);
    return _result;
  }
}
