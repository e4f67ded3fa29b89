/*
 * Describes one full-width row that shows a single recommended banner in a TopicStreamerItem view,
 * which this class builds in code. Both the banner and a position id must be set through the
 * builder before addTo. A real position is optional and defaults to 0. bind copies the position
 * id, the callbacks and the banner onto the view, and handlePostBind then calls bindBanner. unbind
 * clears both callbacks. The real position is part of equals, hashCode and toString, but bind
 * never passes it to the view. Callbacks are compared only by whether they are null.
 */
package app.home.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.StoreRecommendBanner;
import group.video.common.ui.home.epoxy_models.TopicStreamerItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import util.HashUtils;

import java.util.BitSet;

/**
 * Epoxy model that shows a recommended banner in a {@link TopicStreamerItem}.
 */
public final class TopicStreamerItemModel extends EpoxyModel<TopicStreamerItem>
    implements GeneratedModel<TopicStreamerItem>, TopicStreamerItemModelBuilder {
  /**
   * Bit 0 marks that the banner was set and bit 1 marks that posId was set. No other bit is
   * touched in this class.
   */
  public final BitSet assignedFlags = new BitSet(5);
  public StoreRecommendBanner recommendBanner_StoreRecommendBanner;
  public String posId_String;
  /**
   * This field is set only through setRealPos and goes back to 0 on reset.
   */
  public int realPos_Int = 0;
  public Function2<? super String, ? super StoreRecommendBanner, Unit> listener_Function2 =
      null;
  public Function2<? super Boolean, ? super StoreRecommendBanner, Unit> visibleChangeListener_Function2 =
      null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // posId is checked before the banner. If both are missing, the error names posId.
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for posId");
    }
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for recommendBanner");
    }
  }

  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  public void bind(TopicStreamerItem object) {
    super.bind(object);
    // All four properties are on the view before handlePostBind calls bindBanner.
    object.posId = posId_String;
    object.setVisibleChangeListener(visibleChangeListener_Function2);
    object.setListener(listener_Function2);
    object.recommendBanner = recommendBanner_StoreRecommendBanner;
  }

  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  public void bind(TopicStreamerItem object, EpoxyModel<?> previousModel) {
    // A previous model of another type gives nothing to diff against, so every property is applied
    // in full.
    if (!(previousModel instanceof TopicStreamerItemModel)) {
      bind(object);
      return;
    }
    TopicStreamerItemModel that = (TopicStreamerItemModel) previousModel;
    super.bind(object);
    // Strings are compared with equals, so a new but equal posId does not trigger a reassignment.
    // A null on only one side does trigger one.
    if ((posId_String != null ? !posId_String.equals(that.posId_String) : that.posId_String != null)) {
      object.posId = posId_String;
    }
    // A callback is reapplied only when exactly one side is null. Two non-null callbacks count as
    // unchanged, matching equals().
    if ((visibleChangeListener_Function2 == null)
        != (that.visibleChangeListener_Function2 == null)) {
      object.setVisibleChangeListener(visibleChangeListener_Function2);
    }
    if ((listener_Function2 == null) != (that.listener_Function2 == null)) {
      object.setListener(listener_Function2);
    }
    // The banner is compared with StoreRecommendBanner.equals and reassigned only when it differs.
    if ((recommendBanner_StoreRecommendBanner != null ? !recommendBanner_StoreRecommendBanner.equals(that.recommendBanner_StoreRecommendBanner) : that.recommendBanner_StoreRecommendBanner != null)) {
      object.recommendBanner = recommendBanner_StoreRecommendBanner;
    }
  }

  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  public void unbind(TopicStreamerItem object) {
    super.unbind(object);
    // The banner and posId stay on the recycled view until the next bind overwrites them.
    object.setListener(null);
    object.setVisibleChangeListener(null);
  }

  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the full row, for example 4 of 4 spans.
    return totalSpanCount;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel<TopicStreamerItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public int getViewType() {
    return 0;
  }

  public TopicStreamerItemModelBuilder visibleChangeListener(
      Function2<? super Boolean, ? super StoreRecommendBanner, Unit> visibleChangeListener) {
    onMutation();
    this.visibleChangeListener_Function2 = visibleChangeListener;
    return this;
  }

  public TopicStreamerItemModelBuilder listener(
      Function2<? super String, ? super StoreRecommendBanner, Unit> listener) {
    onMutation();
    this.listener_Function2 = listener;
    return this;
  }

  public TopicStreamerItemModelBuilder posId(String posId) {
    if (posId == null) {
      throw new IllegalArgumentException("posId cannot be null");
    }
    // The flag is set only after the null check passes, so bit 1 means a non-null posId is stored.
    assignedFlags.set(1);
    onMutation();
    this.posId_String = posId;
    return this;
  }

  /**
   * No flag is set here, so addTo accepts a model whose realPos was never given.
   */
  public TopicStreamerItemModelBuilder setRealPos(int realPos) {
    onMutation();
    this.realPos_Int = realPos;
    return this;
  }

  public TopicStreamerItemModelBuilder recommendBanner(
      StoreRecommendBanner recommendBanner) {
    // A null banner fails immediately, instead of leaving bit 0 clear and failing later in addTo.
    if (recommendBanner == null) {
      throw new IllegalArgumentException("recommendBanner cannot be null");
    }
    assignedFlags.set(0);
    onMutation();
    this.recommendBanner_StoreRecommendBanner = recommendBanner;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TopicStreamerItem view) {
    // The view is told about the new visibility state before the base class handles it.
    view.notifyVisibilityChanged(visibilityState);
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TopicStreamerItem view) {
    view.debugLog();
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void handlePostBind(TopicStreamerItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after bind has set the banner and posId, so bindBanner sees the current values.
    object.bindBanner();
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, TopicStreamerItem view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel<TopicStreamerItem> reset() {
    // Clearing the flags makes posId and the banner required again before the next addTo.
    assignedFlags.clear();
    recommendBanner_StoreRecommendBanner = null;
    posId_String = null;
    realPos_Int = 0;
    listener_Function2 = null;
    visibleChangeListener_Function2 = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<TopicStreamerItem> id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public TopicStreamerItemModelBuilder withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TopicStreamerItemModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public View buildView(ViewGroup parent) {
    // The view fills the parent's width and takes its height from its own content.
    TopicStreamerItem v = new TopicStreamerItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public String toString() {
    // The callbacks are not printed.
    return "TopicStreamerItemModel_{"
        + "recommendBanner_StoreRecommendBanner=" + recommendBanner_StoreRecommendBanner
        + ", posId_String=" + posId_String
        + ", realPos_Int=" + realPos_Int
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
        return true;
    }
    if (!(o instanceof TopicStreamerItemModel)) {
        return false;
    }
    if (!super.equals(o)) {
        return false;
    }
    TopicStreamerItemModel that = (TopicStreamerItemModel) o;
    if (recommendBanner_StoreRecommendBanner != null ? !recommendBanner_StoreRecommendBanner.equals(that.recommendBanner_StoreRecommendBanner) : that.recommendBanner_StoreRecommendBanner != null)  {
        return false;
    }
    if (posId_String != null ? !posId_String.equals(that.posId_String) : that.posId_String != null)  {
        return false;
    }
    // The real position takes part in equality even though bind never uses it, so models that
    // differ only in realPos are not equal.
    if (realPos_Int != that.realPos_Int) {
        return false;
    }
    if ((listener_Function2 == null) != (that.listener_Function2 == null))  {
        return false;
    }
    if ((visibleChangeListener_Function2 == null) != (that.visibleChangeListener_Function2 == null))  {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = result + (recommendBanner_StoreRecommendBanner != null ? recommendBanner_StoreRecommendBanner.hashCode() : 0);
    result = 31 * result + (posId_String != null ? posId_String.hashCode() : 0);
    // realPos is added as is, so a negative position lowers the hash. For example, with r as the
    // value so far, realPos 2 gives 31r+2.
    result = 31 * result + realPos_Int;
    // Each callback adds only 1 or 0, matching the null-only test in equals.
    result = 31 * result + (listener_Function2 != null ? 1 : 0);
        result = 31 * result + (visibleChangeListener_Function2 != null ? 1 : 0);
    return result;
  }
}
