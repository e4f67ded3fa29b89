/*
 * Extends PaymentChannelItem with chainable setters for a payment channel, a channel type, a
 * select callback and two flags, rendered with channel_item by default. It also implements
 * PaymentChannelItemBuilder, so the builder's calls return this concrete model. Each setter calls
 * onMutation before writing, addTo turns on Epoxy's debug validation, and the bind hooks compare
 * hashCode, which covers all five fields, to catch changes made after adding or during binding.
 * equals checks the same five fields to decide rebinding during diffing.
 */
package group.video.common.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.R;

import kotlin.Unit;

import util.HashUtils;

import group.video.common.ui.home.model_helpers.ViewBindingHolder;

import app.payment.epoxy.PaymentChannelItemBuilder;

import app.model.PaymentChannel;

import kotlin.jvm.functions.Function1;

public class PaymentChannelItem_
    extends PaymentChannelItem
    implements GeneratedModel<ViewBindingHolder>, PaymentChannelItemBuilder
{

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Must follow super.addTo, so the state the bind checks compare against is taken from a model
    // already held by the controller.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public PaymentChannelItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentChannelItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PaymentChannelItem_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Same effect as id(CharSequence); it overrides a supertype declaration and returns this type so
   * chaining continues.
   */
  @Override
  public PaymentChannelItem_ withId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentChannelItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PaymentChannelItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PaymentChannelItem_ id(Number... key1) {
    super.id(key1);
    return this;
  }

  @Override
  public PaymentChannelItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * onMutation runs first, so writing to a model already added to a controller fails before the
   * channel is replaced.
   */
  @Override
  public PaymentChannelItem_ paymentChannel(PaymentChannel paymentChannel) {
    onMutation();
    this.paymentChannel = paymentChannel;
    return this;
  }

  /**
   * Takes no argument, so every call stores the same value; reset sets it back to 0, so a reused
   * model reads 0 until this runs again, and equals and hashCode see the difference.
   */
  @Override
  public PaymentChannelItem_ channelType() {
    onMutation();
    // The order type is always 4 here.
    this.channelType = 4;
    return this;
  }

  /**
   * The callback receives a String; it is compared in equals but not printed by toString.
   */
  @Override
  public PaymentChannelItem_ selectListener(Function1<? super String, Unit> selectListener) {
    onMutation();
    this.selectListener = selectListener;
    return this;
  }

  @Override
  public PaymentChannelItem_ selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  /**
   * The parameter name differs from the field, and toString prints this value as onlyOneChannel.
   */
  @Override
  public PaymentChannelItem_ ignoreSelection(boolean selection) {
    onMutation();
    this.ignoreSelection = selection;
    return this;
  }

  public PaymentChannelItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder,
      int position) {
    // Any setter called during bind changes hashCode, which includes every field, and leads to
    // this error.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, ViewBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, ViewBindingHolder viewBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, viewBindingHolder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder viewBindingHolder) {
    super.onVisibilityStateChanged(visibilityState, viewBindingHolder);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public int getDefaultLayout() {
    // Used only when layout(int) has not chosen another resource.
    return R.layout.channel_item;
  }

  @Override
  public PaymentChannelItem_ reset() {
    // All five fields return to null, 0 or false before super.reset clears the base state.
    this.selectListener = null;
    this.paymentChannel = null;
    this.channelType = 0;
    this.selected = false;
    this.ignoreSelection = false;
    super.reset();
    return this;
  }

  @Override
  public PaymentChannelItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PaymentChannelItem_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentChannelItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PaymentChannelItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PaymentChannelItem_ that = (PaymentChannelItem_) o;
    if (selectListener != null ? !selectListener.equals(that.selectListener) : that.selectListener != null) {
      return false;
    }
    if (paymentChannel != null ? !paymentChannel.equals(that.paymentChannel) : that.paymentChannel != null) {
      return false;
    }
    // Compared by value, so a reset model with 0 and one given channelType() with 4 are unequal
    // and the row is rebound.
    if (channelType != that.channelType) {
      return false;
    }
    if (selected != that.selected) {
      return false;
    }
    return ignoreSelection == that.ignoreSelection;
  }

  @Override
  public int hashCode() {
    // With combined base c, both references null, channelType 4, selected true and ignoreSelection
    // false: 31c, 961c, (961c + 4) * 31 = 29791c + 124, then (29791c + 125) * 31 = 923521c + 3875,
    // wrapping on int overflow.
    int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = (result + (selectListener != null ? selectListener.hashCode() : 0)) * 31;
    result = (result + (paymentChannel != null ? paymentChannel.hashCode() : 0)) * 31;
    result = (result + channelType) * 31;
    result = (result + (selected ? 1 : 0)) * 31;
    return result + (ignoreSelection ? 1 : 0);
  }

  @Override
  public String toString() {
    // The labels orderType and onlyOneChannel stand for channelType and ignoreSelection;
    // selectListener is not printed.
    return "PaymentChannelItem_{"
        + "paymentChannel=" + paymentChannel
        + ", orderType=" + channelType
        + ", selected=" + selected
        + ", onlyOneChannel=" + ignoreSelection
        + "}"
        + super.toString();
  }
}
