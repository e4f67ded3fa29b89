/*
 * Describes one list row inflated from the base_load_failed layout, as an Epoxy model bound
 * through ViewBindingHolder. The builder methods give it a constant id and an optional span-size
 * callback before it goes into an EpoxyController. When it is added, its state is recorded, and
 * binding later checks that state both before and after the bind. With no fields of its own, it
 * compares and hashes purely through the superclass, and the id, span, layout, show, hide and
 * reset overrides delegate to EpoxyModel and hand back this.
 */
package group.video.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.R;

import builders.LoadMoreFailedItemBuilder;

import group.video.common.ui.home.model_helpers.ViewBindingHolder;

public class LoadMoreFailedItem_ extends LoadMoreFailedItem implements GeneratedModel<ViewBindingHolder>, LoadMoreFailedItemBuilder {
  @Override
  public int getDefaultLayout() {
    return R.layout.base_load_failed;
  }

  /**
   * Every instance built through this method carries the id "loadMoreFailedItem", so diffing
   * matches it to the previous build's row. Adding two such rows in one build would give them
   * duplicate ids.
   */
  public LoadMoreFailedItemBuilder withLoadMoreFailedId() {
    super.id("loadMoreFailedItem");
    return this;
  }

  public LoadMoreFailedItemBuilder withLoadMoreFailedSpanSize(
      SpanSizeOverrideCallback spanSizeCallback_epoxyGeneratedModel) {
    super.spanSizeOverride(spanSizeCallback_epoxyGeneratedModel);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation must follow super.addTo, because it captures the hash that
    // handlePreBind and handlePostBind later compare with.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final ViewBindingHolder object, final int position) {
    // Catches changes made after adding but before binding; the hash at this point must still
    // equal the one recorded by addTo.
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
    if (!(o instanceof LoadMoreFailedItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Adding zero four times leaves super.hashCode() multiplied by 923521 (31^4), wrapping on
    // overflow, so two models that match in super.equals get equal hashes.
    int result = (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    return result;
  }

  @Override
  public String toString() {
    return "LoadMoreFailedItem_{}"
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
