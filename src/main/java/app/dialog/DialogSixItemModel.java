/*
 * Holds the data for one DialogSixItem row in an Epoxy list and pushes it into the view. Builder
 * setters record which required values were given in assignedFields and call onMutation before
 * each change. addTo then refuses the model unless book, sensorData and title were set. bind
 * copies every field into a fresh view, the two-argument bind copies only fields that differ from
 * the previous model, and handlePostBind finishes with the view's bindData. equals and hashCode
 * cover the same fields, the listener only by nullness, and Epoxy uses them both for diffing and
 * for detecting changes after the model was added.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import group.video.common.view.actiondialog.DialogSixItem;

import app.home.ItemSensorData;

import java.util.BitSet;

import app.model.Book;
import app.model.Recommend;

import util.HashUtils;

public final class DialogSixItemModel extends EpoxyModel<DialogSixItem>
    implements GeneratedModel<DialogSixItem>, DialogSixItemBuilder {

  /**
   * Bit 0 marks book, bit 1 sensorData and bit 3 title as assigned; addTo checks exactly these
   * three, and reset clears them all.
   */
  public final BitSet assignedFields = new BitSet(8);
  public Book book;
  public ItemSensorData sensorData;
  public boolean inLib = false;
  public String title;

  /**
   * Compared in equals, hashCode and the diffing bind only as null or non-null, so replacing one
   * non-null listener with another counts as no change.
   */
  public Function4<? super View, ? super Book, ? super Recommend, ? super ItemSensorData,
      Unit> listener = null;


  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The checks run after the model is already added, so a missing value throws from this addTo
    // call itself rather than later at bind time.
    addWithDebugValidation(controller);
    if (!assignedFields.get(0)) {
      throw new IllegalStateException("A value is required for book");
    }
    if (!assignedFields.get(1)) {
      throw new IllegalStateException("A value is required for sensorData");
    }
    if (!assignedFields.get(3)) {
      throw new IllegalStateException("A value is required for title");
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DialogSixItem object, int position) {
    // Compares against the state captured when the model was added, so a setter called between add
    // and bind throws with this message.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DialogSixItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs after every setter from bind has been applied, so the view acts on the full set of
    // values at once.
    object.bindData();
  }

  @Override
  public void bind(DialogSixItem object) {
    super.bind(object);
    // A full bind clears both visibility listeners and the recommend value, so a recycled view
    // does not keep those from an earlier item.
    object.setVisibleChangeListener(null);
    object.setFullVisibleChangeListener(null);
    object.setBook(book);
    object.setSensorData(sensorData);
    object.setInLib(inLib);
    object.setListener(listener);
    object.setTitle(title);
    object.setRecommend(null);
  }

  @Override
  public void bind(DialogSixItem object, EpoxyModel<?> previousModel) {
    // Without a previous model of this type there is nothing to compare, so every field goes
    // through the full bind.
    if (!(previousModel instanceof DialogSixItemModel)) {
      bind(object);
      return;
    }
    DialogSixItemModel that = (DialogSixItemModel) previousModel;
    super.bind(object);
    if (book != null ? !book.equals(that.book) : that.book != null) {
      object.setBook(book);
    }
    if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) {
      object.setSensorData(sensorData);
    }
    if (inLib != that.inLib) {
      object.setInLib(inLib);
    }
    // Example: previous listener non-null and this one non-null but different gives false !=
    // false, which is false, so the view keeps the old listener.
    if ((listener == null) != (that.listener == null)) {
      object.setListener(listener);
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title);
    }
  }

  @Override
  public void unbind(DialogSixItem object) {
    super.unbind(object);
    // Dropping the listener means the view stops holding this model's callback once it is
    // recycled.
    object.setListener(null);
    object.setVisibleChangeListener(null);
    object.setFullVisibleChangeListener(null);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DialogSixItem object) {
    Function2 visibleChangeListener;
    Function3 fullVisibleChangeListener;
    // Only whether a recommend exists matters below: the value sent is String.valueOf of either
    // null or this 0, so no recommend gives "null" and any recommend gives "0".
    Integer recommendId = 0;
    // States 3 and 4 report false and true with the book id to the full-visible listener. States 5
    // and 6 report true and false with the sensor data to the visible listener. Other states only
    // reach the super call.
    switch(visibilityState) {
      case 0: {
        String bookName = object.getBook().getName();
        break;
      }
      case 1: {
        String bookName = object.getBook().getName();
        break;
      }
      case 2: {
        String bookName = object.getBook().getName();
        break;
      }
      case 3: {
        fullVisibleChangeListener = object.getFullVisibleChangeListener();
        if(fullVisibleChangeListener != null) {
          fullVisibleChangeListener.invoke(false, String.valueOf(object.getBook().getId()), String.valueOf(object.getRecommend() == null ? null : recommendId));
        }

        String bookName = object.getBook().getName();
        break;
      }
      case 4: {
        fullVisibleChangeListener = object.getFullVisibleChangeListener();
        if(fullVisibleChangeListener != null) {
          fullVisibleChangeListener.invoke(true, String.valueOf(object.getBook().getId()), String.valueOf(object.getRecommend() == null ? null : recommendId));
        }

        String bookName = object.getBook().getName();
        break;
      }
      case 5: {
        visibleChangeListener = object.getVisibleChangeListener();
        if(visibleChangeListener != null) {
          visibleChangeListener.invoke(true, object.getSensorData());
        }

        String bookName = object.getBook().getName();
        int bookId = object.getBook().getId();
        break;
      }
      case 6: {
        visibleChangeListener = object.getVisibleChangeListener();
        if(visibleChangeListener != null) {
          visibleChangeListener.invoke(false, object.getSensorData());
        }

        String bookName = object.getBook().getName();
        break;
      }
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      DialogSixItem object) {
    // Dereferences the view's book, so this relies on setBook having given a non-null book.
    String bookName = object.getBook().getName();
    int identityHash = System.identityHashCode(object);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public View buildView(ViewGroup parent) {
    // The view is built in code rather than inflated, at full width and wrap-content height, which
    // is why both layout-resource methods throw.
    DialogSixItem v = new DialogSixItem(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @SuppressWarnings({
      "unchecked",
      "MismatchedReadAndWriteOfArray"
  })
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof DialogSixItemModel)) return false;
    // super.equals first compares Epoxy's base state, such as the id and shown flag, before the
    // field comparisons below.
    if (!super.equals(o)) return false;
    DialogSixItemModel that = (DialogSixItemModel) o;
    if (book != null ? !book.equals(that.book) : that.book != null) return false;
    if (sensorData != null ? !sensorData.equals(that.sensorData) : that.sensorData != null) return false;
    if (inLib != that.inLib) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if ((listener == null) != (that.listener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
    // Each field compared in equals feeds the running 31-multiplier hash, so models that are equal
    // also hash the same.
    result = result + (book != null ? book.hashCode() : 0);
    result = 31 * result + (sensorData != null ? sensorData.hashCode() : 0);
    result = 31 * result + (inLib ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + 0;
    // The listener contributes only 1 or 0, matching equals, which also sees only its nullness.
    result = 31 * result + (listener != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  public String toString() {
    // Recommend always prints as null because this model stores no recommend value.
    return "DialogSixItemModel_{"
        + "book_Book=" + book
        + ", sensorData_ItemSensorData=" + sensorData
        + ", inLib_Boolean=" + inLib
        + ", title_String=" + title
        + ", recommend_Recommend=" + null
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the row take a whole line in a grid layout.
    return spanCount;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EpoxyModel<DialogSixItem> layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }


  @SuppressWarnings("unchecked")
  @Override
  public EpoxyModel<DialogSixItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public EpoxyModel<DialogSixItem> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EpoxyModel<DialogSixItem> id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public EpoxyModel<DialogSixItem> id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public EpoxyModel<DialogSixItem> id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public EpoxyModel<DialogSixItem> id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public EpoxyModel<DialogSixItem> id(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public EpoxyModel<DialogSixItem> show() {
    super.show();
    return this;
  }

  @Override
  public EpoxyModel<DialogSixItem> show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public EpoxyModel<DialogSixItem> hide() {
    super.hide();
    return this;
  }

  @Override
  public EpoxyModel<DialogSixItem> reset() {
    // Clears the assigned bits first, so a reset model must have book, sensorData and title set
    // again before addTo accepts it.
    assignedFields.clear();
    book = null;
    sensorData = null;
    inLib = false;
    title = null;
    listener = null;
    super.reset();
    return this;
  }

  @Override
  public DialogSixItemBuilder idSequence(CharSequence key) {
    // Same effect as id(key), but it returns the builder type so chained builder calls can
    // continue.
    super.id(key);
    return this;
  }

  @Override
  public DialogSixItemBuilder setBook(Book book) {
    // The bit is set even when book is null, so addTo accepts an explicit null; only a missing
    // call fails.
    assignedFields.set(0);
    // onMutation runs before the assignment, letting Epoxy reject a change to a model that was
    // already added before its state is touched.
    onMutation();
    this.book = book;
    return this;
  }

  @Override
  public DialogSixItemBuilder setSensorData(ItemSensorData sensorData) {
    assignedFields.set(1);
    onMutation();
    this.sensorData = sensorData;
    return this;
  }

  @Override
  public DialogSixItemBuilder clearInLib() {
    // Leaves assignedFields alone; inLib defaults to false and addTo never checks it.
    onMutation();
    this.inLib = false;
    return this;
  }

  @Override
  public DialogSixItemBuilder setTitle(String title) {
    // Unlike book and sensorData, title may not be null: a null throws here instead of being
    // stored.
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    assignedFields.set(3);
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public DialogSixItemBuilder setListener(
      Function4<? super View, ? super Book, ? super Recommend, ? super ItemSensorData, Unit> listener) {
    // The listener has no assigned bit, so a model without one still passes addTo.
    onMutation();
    this.listener = listener;
    return this;
  }

}
