/*
 * Configures one benefit row on the exchange screen from a description string and an icon string,
 * drawn with rights_benefit unless another layout is set. This model has no fixed-id helper, so
 * the caller gives each row its own id through stringId or one of the id overloads before addTo.
 * The setters call onMutation, addTo records the model's state, and the bind hooks compare against
 * that state. Both strings decide equals and hashCode, so rows are matched across builds by their
 * id and their content.
 */
package group.video.common.ui.exchange.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.R;

import util.HashUtils;

import group.video.common.ui.home.model_helpers.ViewBindingHolder;

import ui.exchange.epoxy.ExchangeRightsItem2ModelBuilder;

public class ExchangeRightsItem2_ extends ExchangeRightsItem2 implements GeneratedModel, ExchangeRightsItem2ModelBuilder {
  @Override
  public final void addTo(EpoxyController collector) {
    super.addTo(collector);
    // Records the model's state after it is attached, so that a change made later can be found
    // during bind.
    addWithDebugValidation(collector);
  }

  public final ExchangeRightsItem2_ stringId(CharSequence id) {
    // Same as id(CharSequence) but returns this concrete type, so desc and icon can follow in the
    // chain.
    super.id(id);
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * setDesc
   */
  public final ExchangeRightsItem2_ desc(String desc) {
    // Checks for a change made after add before the value is stored.
    onMutation();
    this.desc = desc;
    return this;
  }

  /**
   * setIcon
   */
  public final ExchangeRightsItem2_ icon(String icon) {
    // A null icon is allowed here; it counts as equal only to another null icon.
    onMutation();
    this.icon = icon;
    return this;
  }

  @Override
  public final void handlePostBind(Object objectToBind, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, Object objectToBind, int position) {
    // Reports any change made between addTo and this bind, along with the row's position.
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

  public final ExchangeRightsItem2_ spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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
  public final ExchangeRightsItem2_ id(CharSequence key) {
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
    // Strings are cleared before the base reset so that reuse does not carry over old text.
    desc = null;
    icon = null;
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExchangeRightsItem2_)) return false;
    if (!super.equals(o)) return false;
    ExchangeRightsItem2_ that = (ExchangeRightsItem2_) o;
    if ((desc == null ? that.desc != null : !desc.equals(that.desc))) {
      return false;
    }
    if ((icon == null ? that.icon != null : !icon.equals(that.icon))) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // With combined base value R, desc hash D and icon hash I, the result is 31*(R+D)+I, with 0
    // for nulls; for example R=0, D=1 and I=1 give 32.
    result = 31 * (result + (desc != null ? desc.hashCode() : 0));
    result = result + (icon != null ? icon.hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    // Prints both strings and then the base model's own text.
    return "ExchangeRightsItem2_{" +
        "desc=" + desc +
        ", icon=" + icon +
        "}" + super.toString();
  }




  @Override
  public final int getDefaultLayout() {
    // Returned as the layout whenever none was set through layout(int).
    return R.layout.rights_benefit;
  }
}
