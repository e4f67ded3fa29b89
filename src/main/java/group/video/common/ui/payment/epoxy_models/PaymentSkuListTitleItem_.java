/*
 * Extends PaymentSkuListTitleItem with an int, upPercent, and a boolean, showTopUp, set through
 * chainable setters and rendered with up_desc_item unless another layout is given. It implements
 * PaymentSkuListTitleItemBuilder, adding withDefaultId and withSpanSizeOverride to the id, layout
 * and visibility calls, each returning this model. Each setter calls onMutation before writing,
 * addTo turns on debug validation, and the bind hooks compare hashCode, which includes both
 * fields, to find changes made after adding or during binding. equals compares the same two fields
 * after the base state, driving rebinds in diffing.
 */
package group.video.common.ui.payment.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.R;

import util.HashUtils;

import group.video.common.ui.home.model_helpers.ViewBindingHolder;

import app.payment.epoxy.PaymentSkuListTitleItemBuilder;

public class PaymentSkuListTitleItem_
    extends PaymentSkuListTitleItem
    implements GeneratedModel<ViewBindingHolder>, PaymentSkuListTitleItemBuilder
{

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Comes after super.addTo so the bind checks compare against a model the controller already
    // holds.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public PaymentSkuListTitleItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentSkuListTitleItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public PaymentSkuListTitleItem_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public PaymentSkuListTitleItem_ withDefaultId() {
    // A fixed string shared by every model set up this way; two in one controller would collide
    // unless one gets its own id.
    super.id("paymentSkuListTitleItem");
    return this;
  }

  @Override
  public PaymentSkuListTitleItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PaymentSkuListTitleItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public PaymentSkuListTitleItem_ id(Number... key1) {
    super.id(key1);
    return this;
  }

  @Override
  public PaymentSkuListTitleItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * Stored as given with no range check, so zero or negative values are kept and still count in
   * equals and hashCode.
   */
  @Override
  public PaymentSkuListTitleItem_ upPercent(int upPercent) {
    onMutation();
    this.upPercent = upPercent;
    return this;
  }

  /**
   * The setter named first writes showTopUp, and toString prints it under first.
   */
  @Override
  public PaymentSkuListTitleItem_ first(boolean first) {
    onMutation();
    this.showTopUp = first;
    return this;
  }

  public PaymentSkuListTitleItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public PaymentSkuListTitleItem_ withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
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
    // Catches a setter called after addTo but before binding starts.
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
    return R.layout.up_desc_item;
  }

  @Override
  public PaymentSkuListTitleItem_ reset() {
    // Both fields return to 0 and false before super.reset clears the base state.
    this.upPercent = 0;
    this.showTopUp = false;
    super.reset();
    return this;
  }

  @Override
  public PaymentSkuListTitleItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public PaymentSkuListTitleItem_ show() {
    super.show();
    return this;
  }

  @Override
  public PaymentSkuListTitleItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof PaymentSkuListTitleItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PaymentSkuListTitleItem_ that = (PaymentSkuListTitleItem_) o;
    // upPercent is compared first; models differing in either field are unequal, so the row is
    // rebound.
    if (upPercent != that.upPercent) {
      return false;
    }
    return showTopUp == that.showTopUp;
  }

  @Override
  public int hashCode() {
    // With combined base c, upPercent 20 and showTopUp true this gives (c + 20) * 31 + 1 = 31c +
    // 621, wrapping on int overflow.
    return (HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + upPercent) * 31 + (showTopUp ? 1 : 0);
  }

  @Override
  public String toString() {
    // Prints showTopUp under the label first, matching the setter name rather than the field.
    return "PaymentSkuListTitleItem_{"
        + "upPercent=" + upPercent
        + ", first=" + showTopUp
        + "}"
        + super.toString();
  }
}
