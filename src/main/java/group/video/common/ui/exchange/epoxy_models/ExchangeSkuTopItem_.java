/*
 * Configures the top title row of the exchange screen, which has no data of its own and is drawn
 * with join_prime_title unless another layout is set. The controller gives it an id, normally the
 * fixed one from exchangeSkuTopItemId, and then calls addTo, which records the model's state for
 * the bind hooks. Because there are no fields, equality, hashing and reset depend only on the base
 * model.
 */
package group.video.common.ui.exchange.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.R;

import group.video.common.ui.home.model_helpers.ViewBindingHolder;

import ui.exchange.epoxy.ExchangeSkuTopItemModelBuilder;

public class ExchangeSkuTopItem_ extends ExchangeSkuTopItem implements GeneratedModel, ExchangeSkuTopItemModelBuilder {
  @Override
  public final void addTo(EpoxyController collector) {
    super.addTo(collector);
    // The base call attaches the model, and the debug call then records its state for later
    // comparison.
    addWithDebugValidation(collector);
  }

  public final ExchangeSkuTopItem_ exchangeSkuTopItemId() {
    // A fixed id, so adding two rows built this way in one pass would repeat it.
    super.id("exchangeSkuTopItem");
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void handlePostBind(Object objectToBind, int position) {
    // Runs after bind to catch a change made during the bind call.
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

  public final ExchangeSkuTopItem_ spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Same as spanSizeOverride, but the return type keeps the chain on ExchangeSkuTopItem_.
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
    // Only the base settings are reset; this row has no fields of its own.
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExchangeSkuTopItem_)) return false;
    // The base equals is the whole test, since nothing else is compared.
    if (!super.equals(o)) return false;
    ExchangeSkuTopItem_ that = (ExchangeSkuTopItem_) o;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // The result equals the base hash times 923521, wrapped to int; for example 3 becomes 2770563.
    // The odd multiplier keeps distinct base hashes distinct.
    result = (((result * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    return result;
  }

  @Override
  public final String toString() {
    // Only the class name and the base model's text appear.
    return "ExchangeSkuTopItem_{" +
        "}" + super.toString();
  }




  @Override
  public final int getDefaultLayout() {
    // Returned when no layout has been set.
    return R.layout.join_prime_title;
  }
}
