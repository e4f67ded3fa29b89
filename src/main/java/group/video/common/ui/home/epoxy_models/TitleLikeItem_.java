/*
 * Describes a title row inflated from item_home_recommend_title_like, as an Epoxy model bound
 * through ViewBindingHolder. Its single piece of state is the title string, which the builder sets
 * through title() and which feeds into equality, hashing and toString. Because the title takes
 * part in the hash, changing it after the model is added makes the hash checks in handlePreBind
 * and handlePostBind fail. reset puts the title back to its default before clearing the superclass
 * state.
 */
package group.video.common.ui.home.epoxy_models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.R;

import builders.TitleLikeItemBuilder;

import group.video.common.ui.home.model_helpers.ViewBindingHolder;

import kotlin.jvm.internal.Intrinsics;

public class TitleLikeItem_ extends TitleLikeItem implements GeneratedModel<ViewBindingHolder>, TitleLikeItemBuilder {
  @Override
  public int getDefaultLayout() {
    return R.layout.item_home_recommend_title_like;
  }

  /**
   * The constant id "MoreBooks" keeps the row stable across rebuilds; only one such row can appear
   * in a build without an id clash.
   */
  public TitleLikeItemBuilder withMoreBooksId() {
    super.id("MoreBooks");
    return this;
  }

  public TitleLikeItemBuilder withTitleLikeSpanSize(
      SpanSizeOverrideCallback spanSizeCallback_epoxyGeneratedModel) {
    super.spanSizeOverride(spanSizeCallback_epoxyGeneratedModel);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's hash once it has been added; the bind hooks below compare against it, so
    // the title must be final by the time addTo runs.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(final ViewBindingHolder object, int position) {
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
    if (!(o instanceof TitleLikeItem_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TitleLikeItem_ that = (TitleLikeItem_) o;
    // A null-safe comparison: two null titles are equal, while a null title and a non-null title
    // are not.
    if ((getTitle() == null ? that.getTitle() != null : !getTitle().equals(that.getTitle()))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    // Mixes the title into the scaled super hash: with a super hash of h and title "ab", the
    // result is h*923521*31 + 3105, and a null title contributes 0.
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the title before the superclass description, for example TitleLikeItem_{title=Hi}
    // followed by the super output.
    return "TitleLikeItem_{"
        + "title=" + getTitle()+"}"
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
    // The title may not be null, so it goes back to its default, the empty string.
    setTitle("");
    super.reset();
    return this;
  }

  public TitleLikeItemBuilder title(String title) {
    // onMutation runs before the title changes, so Epoxy can refuse a change to a model that is
    // already in a controller; it also runs for a null argument, before the null check.
    onMutation();
    // Throws on a null title, naming the parameter "<set-?>", so the title never becomes null
    // through this builder.
    Intrinsics.checkNotNullParameter(title, "<set-?>");
    setTitle(title);
    return this;
  }
}
