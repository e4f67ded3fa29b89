/*
 * Configures the rules row of the exchange screen, which carries no data of its own and is drawn
 * with join_prime_rules unless another layout is set. A controller gives it an id, usually the
 * fixed one from exchangeRulesItemId, and adds it with addTo, which also records the model's
 * state. With no fields, equals, hashCode and reset all come down to the base model, so the row
 * changes only when base settings such as id, layout or visibility change.
 */
package group.video.common.ui.exchange.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.R;

import group.video.common.ui.home.model_helpers.ViewBindingHolder;

import ui.exchange.epoxy.ExchangeRulesItemModelBuilder;

public class ExchangeRulesItem_ extends ExchangeRulesItem implements GeneratedModel, ExchangeRulesItemModelBuilder {
  @Override
  public final void addTo(EpoxyController collector) {
    super.addTo(collector);
    // Records state after the model is attached; the bind hooks compare against it.
    addWithDebugValidation(collector);
  }

  public final ExchangeRulesItem_ exchangeRulesItemId() {
    // Only one rules row built through this helper should be added in a build pass, or two rows
    // would share this id.
    super.id("exchangeRulesItem");
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final void handlePostBind(Object objectToBind, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, Object objectToBind, int position) {
    // Fires before bind and reports base settings that were changed after the model was added.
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

  public final ExchangeRulesItem_ spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Returns ExchangeRulesItem_ rather than EpoxyModel, so it can be chained.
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
    // There are no fields to clear, so only the base settings are reset.
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExchangeRulesItem_)) return false;
    // With no fields to compare, the base equals alone decides.
    if (!super.equals(o)) return false;
    ExchangeRulesItem_ that = (ExchangeRulesItem_) o;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // This multiplies the base hash by 31^4 = 923521; for example a base hash of 2 gives 1847042
    // after int wrapping. The multiplier is odd, so distinct base hashes stay distinct.
    result = (((result * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    return result;
  }

  @Override
  public final String toString() {
    return "ExchangeRulesItem_{" +
        "}" + super.toString();
  }




  @Override
  public final int getDefaultLayout() {
    // The layout used when layout(int) was not called.
    return R.layout.join_prime_rules;
  }
}
