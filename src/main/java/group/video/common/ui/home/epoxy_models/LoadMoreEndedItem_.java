/*
 * Describes one list row inflated from the base_no_more layout, as an Epoxy model bound through
 * ViewBindingHolder. A caller sets its fixed id and, if needed, a span-size callback through the
 * builder methods, then adds it to an EpoxyController. Adding records the model's state, and the
 * pre- and post-bind hooks check that this state has not changed. The row has no fields of its
 * own, so equality and hash rest on the superclass alone, and the remaining overrides delegate to
 * EpoxyModel and return this for chaining.
 */
package group.video.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.R;

import builders.LoadMoreEndedItemBuilder;

import group.video.common.ui.home.model_helpers.ViewBindingHolder;

public class LoadMoreEndedItem_ extends LoadMoreEndedItem implements GeneratedModel<ViewBindingHolder>, LoadMoreEndedItemBuilder {
  @Override
  public int getDefaultLayout() {
    return R.layout.base_no_more;
  }

  /**
   * The id is a constant string, so every instance built this way has the same id and the
   * controller's diffing treats it as the same row across rebuilds; two of them in one build would
   * clash.
   */
  public LoadMoreEndedItemBuilder withLoadMoreEndedId() {
    super.id("loadMoreEndedItem");
    return this;
  }

  public LoadMoreEndedItemBuilder withLoadMoreEndedSpanSize(
      SpanSizeOverrideCallback spanSizeCallback_epoxyGeneratedModel) {
    super.spanSizeOverride(spanSizeCallback_epoxyGeneratedModel);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The order matters: super.addTo places the model first, and addWithDebugValidation then
    // records its hash as the baseline that later bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    // Throws if the hash recorded on adding no longer matches, which means the model was changed
    // while it was being bound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void unbind(ViewBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder object) {
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ViewBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // instanceof rather than a class check lets a subclass compare equal whenever super.equals
    // agrees.
    if (!(o instanceof LoadMoreEndedItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each "* 31 + 0" step only scales the value, so the result is super.hashCode() times 31^4; a
    // super hash of 1 gives 923521, and larger values wrap on int overflow.
    int result = (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    return result;
  }

  @Override
  public String toString() {
    return "LoadMoreEndedItem_{}"
        + super.toString();
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public EpoxyModel id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel spanSizeOverride(SpanSizeOverrideCallback arg0) {
    super.spanSizeOverride(arg0);
    return this;
  }

  @Override
  public EpoxyModel layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel show(boolean arg0) {
    super.show(arg0);
    return this;
  }

  @Override
  public EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel reset() {
    super.reset();
    return this;
  }
}
