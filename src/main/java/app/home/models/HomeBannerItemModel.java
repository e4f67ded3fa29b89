/*
 * Describes one full-width row that shows a list of store banners in a HomeBannerItem view, which
 * this class builds in code rather than from a layout resource. Callers set the banners and
 * optional callbacks through the builder methods, and addTo rejects the model if banners were
 * never given. When the row is shown, bind copies the values onto the view, and handlePostBind
 * then calls setupBanners. unbind detaches both callbacks so a recycled view keeps none of them.
 * equals and hashCode compare the banner list by value but the callbacks only by whether they are
 * null, and the diffing bind applies the same test.
 */
package app.home.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.model.StoreRecommendBanner;
import group.video.common.ui.home.epoxy_models.HomeBannerItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import util.HashUtils;

import java.util.BitSet;
import java.util.List;

/**
 * Epoxy model that shows a list of banners in a {@link HomeBannerItem}.
 */
public final class HomeBannerItemModel extends EpoxyModel<HomeBannerItem>
    implements GeneratedModel<HomeBannerItem>, HomeBannerItemModelBuilder {
  /**
   * Bit 0 is set only by banners(...) and cleared only by reset(), so it records whether the
   * required banner list was supplied.
   */
  public final BitSet assignedFlags = new BitSet(3);
  public List<StoreRecommendBanner> banners_List;
  public Function2<? super Integer, ? super StoreRecommendBanner, Unit> listener_Function2 =
      null;
  public Function3<? super StoreRecommendBanner, ? super Integer, ? super Boolean, Unit> visibleChangeListener_Function3 =
      null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The check runs after super.addTo and the debug validation, so a model with no banners fails
    // as soon as it is added to a controller.
    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for banners");
    }
  }

  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  public void bind(HomeBannerItem object) {
    super.bind(object);
    object.setVisibleChangeListener(visibleChangeListener_Function3);
    object.setListener(listener_Function2);
    // The banners are assigned last, after both callbacks, and handlePostBind builds the banner
    // content from them only after bind has finished.
    object.banners = banners_List;
  }

  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  public void bind(HomeBannerItem object, EpoxyModel<?> previousModel) {
    // A previous model of another type gives nothing to diff against, so every property is applied
    // in full.
    if (!(previousModel instanceof HomeBannerItemModel)) {
      bind(object);
      return;
    }
    HomeBannerItemModel that = (HomeBannerItemModel) previousModel;
    super.bind(object);
    // A callback is reapplied only when exactly one of the two models has it as null. Two non-null
    // callbacks count as equal, matching equals().
    if ((visibleChangeListener_Function3 == null)
        != (that.visibleChangeListener_Function3 == null)) {
      object.setVisibleChangeListener(visibleChangeListener_Function3);
    }
    if ((listener_Function2 == null) != (that.listener_Function2 == null)) {
      object.setListener(listener_Function2);
    }
    if ((banners_List != null ? !banners_List.equals(that.banners_List) : that.banners_List != null)) {
      object.banners = banners_List;
    }
  }

  @SuppressWarnings({"unchecked", "PointlessBooleanExpression"})
  public void unbind(HomeBannerItem object) {
    super.unbind(object);
    // Only the callbacks are cleared. The banner list stays on the view until the next bind
    // replaces it.
    object.setListener(null);
    object.setVisibleChangeListener(null);
  }

  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Always takes the whole row. For example, in a grid with totalSpanCount 3, the item spans all
    // 3.
    return totalSpanCount;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel<HomeBannerItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  public int getViewType() {
    return 0;
  }

  public HomeBannerItemModelBuilder listener(
      Function2<? super Integer, ? super StoreRecommendBanner, Unit> listener) {
    onMutation();
    this.listener_Function2 = listener;
    return this;
  }

  public HomeBannerItemModelBuilder visibleChangeListener(
      Function3<? super StoreRecommendBanner, ? super Integer, ? super Boolean, Unit> visibleChangeListener) {
    // onMutation runs before the field changes so that a model changed after being added to a
    // controller can be detected.
    onMutation();
    this.visibleChangeListener_Function3 = visibleChangeListener;
    return this;
  }

  public HomeBannerItemModelBuilder banners(List<StoreRecommendBanner> banners) {
    // A null list is rejected here instead of being stored, so bit 0 can mean that a non-null list
    // is present.
    if (banners == null) {
      throw new IllegalArgumentException("banners cannot be null");
    }
    assignedFlags.set(0);
    onMutation();
    this.banners_List = banners;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HomeBannerItem view) {
    // The view is told about the new visibility state before the base class handles it.
    view.onStateChanged(visibilityState);
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HomeBannerItem view) {
    view.logBinding();
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void handlePostBind(HomeBannerItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after the bind methods have set the banners and callbacks on the view.
    object.setupBanners();
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, HomeBannerItem view, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EpoxyModel<HomeBannerItem> reset() {
    // Clearing the flags makes banners required again before the next addTo.
    assignedFlags.clear();
    banners_List = null;
    listener_Function2 = null;
    visibleChangeListener_Function3 = null;
    super.reset();
    return this;
  }

  @Override
  public EpoxyModel<HomeBannerItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<HomeBannerItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<HomeBannerItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<HomeBannerItem> spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel<HomeBannerItem> id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<HomeBannerItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<HomeBannerItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<HomeBannerItem> id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<HomeBannerItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<HomeBannerItem> id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public HomeBannerItemModelBuilder withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HomeBannerItemModelBuilder withSpanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public View buildView(ViewGroup parent) {
    HomeBannerItem v = new HomeBannerItem(parent.getContext());
    // The view fills the parent's width and takes its height from its own content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public String toString() {
    // Only the banner list is printed. The callbacks are left out.
    return "HomeBannerItemModel_{"
        + "banners_List=" + banners_List
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
        return true;
    }
    if (!(o instanceof HomeBannerItemModel)) {
        return false;
    }
    if (!super.equals(o)) {
        return false;
    }
    HomeBannerItemModel that = (HomeBannerItemModel) o;
    // The banner lists are compared with List.equals, so two separate lists holding equal elements
    // in the same order count as equal.
    if (banners_List != null ? !banners_List.equals(that.banners_List) : that.banners_List != null)  {
        return false;
    }
    if ((listener_Function2 == null) != (that.listener_Function2 == null))  {
        return false;
    }
    if ((visibleChangeListener_Function3 == null) != (that.visibleChangeListener_Function3 == null))  {
        return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // The banner list is added without first being multiplied by 31. Each callback then adds only
    // 1 or 0. For example, if the value here is r and only listener is set, the result is
    // 31·(31r+1)+0 = 961r+31.
    result = result + (banners_List != null ? banners_List.hashCode() : 0);
    result = 31 * result + (listener_Function2 != null ? 1 : 0);
        result = 31 * result + (visibleChangeListener_Function3 != null ? 1 : 0);
    return result;
  }
}
