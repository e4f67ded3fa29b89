/*
 * Describes the list footer used for loading more, which is inflated from the base_footer layout
 * and adds no fields of its own to LoadMoreCompletedModel. Its setters and id overloads forward to
 * the parent and return this so that calls can be chained, and equality, unbinding and visibility
 * handling are left to the parent. The pre-bind and post-bind hooks check that the model was not
 * changed after being added or while it was being bound.
 */
package app.home.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.lorsania.app.R;

public final class LoadMoreViewItemModel extends LoadMoreCompletedModel implements com.airbnb.epoxy.GeneratedModel<View>, LoadMoreViewItemModelBuilder {
  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Unlike the book row there are no required fields to check after adding.
    addWithDebugValidation(controller);
  }

  @Override
  public final EpoxyModel spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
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
  public final EpoxyModel id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public final EpoxyModel id(Number[] key) {
    super.id(key);
    return this;
  }

  @Override
  public final EpoxyModel layout(int layout) {
    super.layout(layout);
    return this;
  }

  @Override
  public final EpoxyModel show() {
    super.show();
    return this;
  }

  @Override
  public final EpoxyModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public final EpoxyModel hide() {
    super.hide();
    return this;
  }

  @Override
  public final EpoxyModel reset() {
    super.reset();
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadMoreViewItemModel)) return false;
    if (!super.equals(o)) return false;
    // With no fields of its own, any two instances that the parent considers equal are equal here.
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Each term adds a constant, so the result depends only on the parent hash.
    result = 31 * result + (0 != 0 ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (0 != 0 ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "LoadMoreViewItem_{"
        + "}"
        + super.toString();
  }

  @Override
  public final void unbind(View obj) {
    super.unbind(obj);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, View o) {
    super.onVisibilityStateChanged(visibilityState, o);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, View o) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, o);
  }

  @Override
  public final void handlePostBind(View object, int position) {
    // Only validation happens here; no view-specific bind follows.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, View object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final int getDefaultLayout() {
    // A layout resource is used here, so layout(int) above is forwarded rather than refused.
    return R.layout.base_footer;
  }

  public final LoadMoreViewItemModelBuilder loadMoreId() {
    // The fixed string id keeps the footer's identity stable across rebuilds; two footers added in
    // the same build would share it.
    super.id("loadMoreViewItem");
    return this;
  }

  public final LoadMoreViewItemModelBuilder withLoadMoreSpanSize(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    // Same as spanSizeOverride but typed as this footer's builder.
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }
}
