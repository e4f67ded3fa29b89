/*
 * Configures a list row for the exchange screen that holds one UserVIPRecharge product and a
 * callback taking that product, drawn with join_prime unless another layout is set. A controller
 * sets product and listener through the chained setters, gives the row an id, and then calls
 * addTo. addTo also records the model's state, which the pre-bind and post-bind hooks check again
 * later. Both fields take part in equals and hashCode, and that decides whether Epoxy treats a
 * rebuilt row as changed.
 */
package group.video.common.ui.exchange.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.R;

import kotlin.Unit;

import util.HashUtils;

import group.video.common.ui.home.model_helpers.ViewBindingHolder;

import app.model.UserVIPRecharge;

import kotlin.jvm.functions.Function1;

import ui.exchange.epoxy.ExchangeBuyItemModelBuilder;

public class ExchangeBuyItem_ extends ExchangeBuyItem implements GeneratedModel, ExchangeBuyItemModelBuilder {
  @Override
  public final void addTo(EpoxyController collector) {
    // The base call attaches the model to the controller first; addWithDebugValidation then
    // records the state that the bind hooks compare against.
    super.addTo(collector);
    addWithDebugValidation(collector);
  }

  public final ExchangeBuyItem_ exchangeBuyItemId() {
    // This id is a fixed string, so only one model built through this helper should be added in a
    // build pass, because a second one would share its id.
    super.id("exchangeBuyItem");
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  public final ExchangeBuyItem_ product(UserVIPRecharge product) {
    // Runs before the field changes so that Epoxy can flag a setter called after the model was
    // already added to a controller.
    onMutation();
    this.product = product;
    return this;
  }

  public final ExchangeBuyItem_ listener(Function1<? super UserVIPRecharge,Unit> listener) {
    onMutation();
    // The listener is compared in equals, so a new listener object that is not equal to the old
    // one makes an otherwise identical row count as changed.
    this.listener = listener;
    return this;
  }

  @Override
  public final void handlePostBind(Object objectToBind, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, Object objectToBind, int position) {
    // Runs just before binding, so a change made between addTo and bind is reported here with its
    // adapter position.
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

  public final ExchangeBuyItem_ spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Does the same as spanSizeOverride but returns this concrete type, so a chain can go on to
    // call product or listener.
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
    // Both fields are cleared before the base reset, so a reused model starts with no product and
    // no callback.
    product = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExchangeBuyItem_)) return false;
    if (!super.equals(o)) return false;
    ExchangeBuyItem_ that = (ExchangeBuyItem_) o;
    // Two null products match, a null and a non-null product do not, and otherwise product.equals
    // decides.
    if ((product == null ? that.product != null : !product.equals(that.product))) {
      return false;
    }
    if ((listener == null ? that.listener != null : !listener.equals(that.listener))) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // A null field adds 0. With combined base value R, product hash P and listener hash L, the
    // result is 31*(R+P)+L; for example R=1, P=2 and a null listener give 93. Int overflow wraps
    // silently.
    result = 31 * (result + (product != null ? product.hashCode() : 0));
    result = result + (listener != null ? listener.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Only the product is printed; the listener does not appear in this text.
    return "ExchangeBuyItem_{" +
        "product=" + product +
        "}" + super.toString();
  }




  @Override
  public final int getDefaultLayout() {
    // Used as the row's layout when layout(int) was never called.
    return R.layout.join_prime;
  }
}
