/*
 * Extends NotificationItem with chainable setters for a message, a rich-text listener, a delete
 * callback, a select callback and two flags, and renders with notification_list_item unless
 * another layout is set. Each setter calls onMutation before writing and returns the same model,
 * so calls can be strung together before addTo. addTo turns on Epoxy's debug validation, and the
 * pre- and post-bind hooks then compare hashCode, which folds in all six fields, to report state
 * changed after adding or during binding. equals checks the same six fields and tells Epoxy's
 * diffing whether a row must be rebound.
 */
package group.video.common.ui.message;

import app.share.RichTextParser;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.lorsania.app.R;

import kotlin.Unit;


import group.video.common.ui.home.model_helpers.ViewBindingHolder;


import app.model.NewMessage;
import util.HashUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class NotificationItem_
    extends NotificationItem
    implements GeneratedModel<ViewBindingHolder>
{

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Runs after super.addTo so the model already belongs to the controller; the bind hooks later
    // compare the model's state against what this call captures.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public NotificationItem_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationItem_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NotificationItem_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Same effect as id(CharSequence) but not an override, so it is reachable only through this
   * class and returns it for chaining.
   */
  public NotificationItem_ withId(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationItem_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NotificationItem_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public NotificationItem_ id(Number... key1) {
    super.id(key1);
    return this;
  }

  @Override
  public NotificationItem_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  /**
   * onMutation comes before the assignment, so a model already added to a controller is rejected
   * before its state changes.
   */
  public NotificationItem_ message(NewMessage message) {
    onMutation();
    this.message = message;
    return this;
  }

  public NotificationItem_ listener(RichTextParser.Listener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  /**
   * The delete callback takes an Integer; it counts in equals and hashCode but is not printed by
   * toString.
   */
  public NotificationItem_ singleDeleteListener(Function1<? super Integer, Unit> singleDeleteListener) {
    onMutation();
    this.singleDeleteListener = singleDeleteListener;
    return this;
  }

  /**
   * The select callback takes an Integer and a Boolean; like the delete callback it is compared in
   * equals but not printed.
   */
  public NotificationItem_ selectListener(
      Function2<? super Integer, ? super Boolean, Unit> selectListener) {
    onMutation();
    this.selectListener = selectListener;
    return this;
  }

  public NotificationItem_ isSelected(boolean selected) {
    onMutation();
    this.isSelected = selected;
    return this;
  }

  /**
   * The parameter name differs from the field, and toString prints this value under the label
   * editMode.
   */
  public NotificationItem_ showShadowMask(boolean editMode) {
    onMutation();
    this.showShadowMask = editMode;
    return this;
  }

  public NotificationItem_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void handlePostBind(ViewBindingHolder holder,
      int position) {
    // Runs after bind; because hashCode covers every field, a setter called from inside bind
    // changes it and raises this error.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyHolder, ViewBindingHolder holder,
      int position) {
    // Catches any setter called between addTo and the start of binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, ViewBindingHolder viewBindingHolder) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, viewBindingHolder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ViewBindingHolder viewBindingHolder) {
    super.onVisibilityStateChanged(visibilityState, viewBindingHolder);
  }

  @Override
  public void unbind(ViewBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public int getDefaultLayout() {
    // Used only when layout(int) has not set another resource.
    return R.layout.notification_list_item;
  }

  @Override
  public NotificationItem_ reset() {
    // Every field returns to null or false before super.reset clears the base model, so nothing
    // from the earlier configuration carries into the next use.
    this.message = null;
    this.listener = null;
    this.singleDeleteListener = null;
    this.selectListener = null;
    this.isSelected = false;
    this.showShadowMask = false;
    super.reset();
    return this;
  }

  @Override
  public NotificationItem_ hide() {
    super.hide();
    return this;
  }

  @Override
  public NotificationItem_ show() {
    super.show();
    return this;
  }

  @Override
  public NotificationItem_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NotificationItem_)) {
      return false;
    }
    // Base model state is compared first, so the field checks below run only for models that
    // already match there.
    if (!super.equals(o)) {
      return false;
    }
    NotificationItem_ that = (NotificationItem_) o;
    if (message != null ? !message.equals(that.message) : that.message != null) {
      return false;
    }
    // Listeners compare through their own equals; passing a new function object on each build
    // makes otherwise identical models unequal, so the row is rebound.
    if (listener != null ? !listener.equals(that.listener) : that.listener != null) {
      return false;
    }
    if (singleDeleteListener != null ? !singleDeleteListener.equals(that.singleDeleteListener) : that.singleDeleteListener != null) {
      return false;
    }
    if (selectListener != null ? !selectListener.equals(that.selectListener) : that.selectListener != null) {
      return false;
    }
    if (isSelected != that.isSelected) {
      return false;
    }
    return showShadowMask == that.showShadowMask;
  }

  @Override
  public int hashCode() {
    // The base hash goes through HashUtils, then each field is added and the total multiplied by
    // 31; if that combined base is c, with all references null, isSelected true and showShadowMask
    // false, the result is 28629151c + 31, wrapping on int overflow.
    int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    result = (result + (message != null ? message.hashCode() : 0)) * 31;
    result = (result + (listener != null ? listener.hashCode() : 0)) * 31;
    result = (result + (singleDeleteListener != null ? singleDeleteListener.hashCode() : 0)) * 31;
    result = (result + (selectListener != null ? selectListener.hashCode() : 0)) * 31;
    result = (result + (isSelected ? 1 : 0)) * 31;
    return result + (showShadowMask ? 1 : 0);
  }

  @Override
  public String toString() {
    // Labels differ from the field names (selected for isSelected, editMode for showShadowMask),
    // and neither callback is printed.
    return "NotificationItem_{"
        + "message=" + message
        + ", listener=" + listener
        + ", selected=" + isSelected
        + ", editMode=" + showShadowMask
        + "}"
        + super.toString();
  }
}
