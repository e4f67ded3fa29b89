/*
 * Extends PaymentChannelTitleItem with a single boolean, currentMode, set through a chainable
 * setter and rendered with ui_single_line_text_w_one_line unless another layout is given. It
 * implements PaymentChannelTitleItemBuilder, which adds withDefaultId and withSpanSizeOverride to
 * the usual id, layout and visibility calls, each returning this model. The setter calls
 * onMutation before writing, addTo turns on debug validation, and the bind hooks compare hashCode,
 * which includes currentMode, to detect a change after adding or during binding. equals compares
 * currentMode on top of the base model's state.
 */
package group.video.common.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.R;

import util.HashUtils;

import group.video.common.ui.home.model_helpers.ViewBindingHolder;

import app.payment.epoxy.PaymentChannelTitleItemBuilder;

public class PaymentChannelTitleItem_
    extends PaymentChannelTitleItem
    implements GeneratedModel<ViewBindingHolder>, PaymentChannelTitleItemBuilder
{

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Placed after super.addTo so the checked state belongs to a model the controller already
    // holds.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public PaymentChannelTitleItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentChannelTitleItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PaymentChannelTitleItem_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentChannelTitleItem_ withDefaultId() {
    // A fixed string, so every model set up with withDefaultId gets the same id; two of them in
    // one controller would collide unless one is given a different id.
    super.id("paymentChannelTitleItem");
    return this;
  }

  @Override
  public PaymentChannelTitleItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PaymentChannelTitleItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PaymentChannelTitleItem_ id(Number... key1) {
    super.id(key1);
    return this;
  }

  @Override
  public PaymentChannelTitleItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public PaymentChannelTitleItem_ currentMode(boolean onlyOneChannel) {
    onMutation();
    this.currentMode = onlyOneChannel;
    return this;
  }

  public PaymentChannelTitleItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PaymentChannelTitleItem_ withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Same as spanSizeOverride above; this is the name the builder interface declares.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder,
      int position) {
    // A setter called inside bind changes hashCode and is reported here.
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
    // Used only when layout(int) has not set another resource.
    return R.layout.ui_single_line_text_w_one_line;
  }

  @Override
  public PaymentChannelTitleItem_ reset() {
    // The one field goes back to false before super.reset clears the base state.
    this.currentMode = false;
    super.reset();
    return this;
  }

  @Override
  public PaymentChannelTitleItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PaymentChannelTitleItem_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentChannelTitleItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PaymentChannelTitleItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PaymentChannelTitleItem_ that = (PaymentChannelTitleItem_) o;
    // After the base check, currentMode is the only field left, so models differing only in this
    // flag are unequal and the row is rebound.
    return currentMode == that.currentMode;
  }

  @Override
  public int hashCode() {
    // The HashUtils result plus 1 when currentMode is true, so the two values of the flag give
    // hashes exactly 1 apart on the same base.
    return HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (currentMode ? 1 : 0);
  }

  @Override
  public String toString() {
    // Prints currentMode under the label onlyOneChannel.
    return "PaymentChannelTitleItem_{"
        + "onlyOneChannel=" + currentMode
        + "}"
        + super.toString();
  }
}
