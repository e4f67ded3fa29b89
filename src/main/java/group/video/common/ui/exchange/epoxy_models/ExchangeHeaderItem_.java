/*
 * Configures the header row of the exchange screen from a User and a UserVIPInfoDetail, drawn with
 * join_vip_head unless another layout is set. A controller sets both values through the chained
 * setters, gives the row an id, and then calls addTo. addTo records the model's state so the bind
 * hooks can report later changes. Both values take part in equals, hashCode and toString, so a
 * header built again with equal data counts as unchanged.
 */
package group.video.common.ui.exchange.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.R;

import util.HashUtils;

import group.video.common.ui.home.model_helpers.ViewBindingHolder;

import app.model.User;
import app.model.UserVIPInfoDetail;

import ui.exchange.epoxy.ExchangeHeaderItemModelBuilder;

public class ExchangeHeaderItem_ extends ExchangeHeaderItem implements GeneratedModel, ExchangeHeaderItemModelBuilder {
  @Override
  public final void addTo(EpoxyController collector) {
    // The model is attached through the base call first; the debug step that follows records the
    // state that handlePreBind and handlePostBind check.
    super.addTo(collector);
    addWithDebugValidation(collector);
  }

  public final ExchangeHeaderItem_ exchangeHeaderItemId() {
    // A fixed string id, so a second header built this way in the same build pass would get the
    // same id.
    super.id("exchangeHeaderItem");
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * setUserInfo
   */
  public final ExchangeHeaderItem_ userInfo(User userInfo) {
    // Called before the assignment so that Epoxy can detect the header being changed after it was
    // added to a controller.
    onMutation();
    this.userInfo = userInfo;
    return this;
  }

  /**
   * setUserVipInfo
   */
  public final ExchangeHeaderItem_ userVipInfo(UserVIPInfoDetail userVipInfo) {
    // Both setters follow the same pattern, so a missing onMutation call would let a late change
    // slip past the check.
    onMutation();
    this.userVipInfo = userVipInfo;
    return this;
  }

  @Override
  public final void handlePostBind(Object objectToBind, int position) {
    // Runs after binding and reports a change made from inside the bind call itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, Object objectToBind, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder holder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (ViewBindingHolder) holder);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, ViewBindingHolder holder) {
    super.onVisibilityStateChanged(visibilityState, (ViewBindingHolder) holder);
  }

  @Override
  public final EpoxyModel layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final void unbind(ViewBindingHolder holder) {
    super.unbind((ViewBindingHolder)holder);
  }

  public final ExchangeHeaderItem_ spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Same effect as spanSizeOverride, but it returns ExchangeHeaderItem_ so the chain can go on
    // with userInfo or userVipInfo.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final EpoxyModel id(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public final EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key1, CharSequence[] key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public final EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel reset() {
    // Both fields are nulled before the base reset, so a reused header holds no user data from its
    // earlier use.
    userInfo = null;
    userVipInfo = null;
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExchangeHeaderItem_)) return false;
    if (!super.equals(o)) return false;
    ExchangeHeaderItem_ that = (ExchangeHeaderItem_) o;
    // Null-safe checks: both null counts as equal, one null does not, and otherwise the objects'
    // own equals decides.
    if ((userInfo == null ? that.userInfo != null : !userInfo.equals(that.userInfo))) {
      return false;
    }
    if ((userVipInfo == null ? that.userVipInfo != null : !userVipInfo.equals(that.userVipInfo))) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // Null values add 0. With combined base value R, user hash U and VIP hash V, the result is
    // 31*(R+U)+V; for example R=2, U=1 and V=5 give 98. Overflow wraps as plain int arithmetic.
    result = 31 * (result + (userInfo != null ? userInfo.hashCode() : 0));
    result = result + (userVipInfo != null ? userVipInfo.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ExchangeHeaderItem_{" +
        "userInfo=" + userInfo +
        ", userVipInfo=" + userVipInfo +
        "}" + super.toString();
  }




  @Override
  public final int getDefaultLayout() {
    // The fallback layout, returned when no layout was set through layout(int).
    return R.layout.join_vip_head;
  }
}
