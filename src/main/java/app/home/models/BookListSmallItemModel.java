/*
 * Describes one full-width small book row for an Epoxy list and moves its data onto a
 * BookListSmallItem view that it builds in code. Callers chain the builder setters, and each
 * setter calls onMutation before it stores a value. Book, recommend and sensorData must each be
 * set before addTo, which checks the requiredFields bits. On bind the model copies its book,
 * recommend, sensorData and three callbacks onto the view, or, against a previous model of the
 * same class, only the parts that differ, and then calls the view's own bind. Visibility state
 * changes later invoke whichever callbacks the view holds at that moment and pass the view's
 * sensorData along.
 */
package app.home.models;

import android.view.View;
import android.view.ViewGroup;

import app.home.ItemSensorData;
import app.model.Book;
import app.model.StoreRecommend;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import group.video.common.ui.home.epoxy_models.BookListSmallItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.util.BitSet;

public final class BookListSmallItemModel extends EpoxyModel
    implements com.airbnb.epoxy.GeneratedModel, BookListSmallItemModelBuilder {
  /**
   * Bits 0, 1 and 2 record whether book, recommend and sensorData were set. A setter call with
   * null still sets its bit, so a null value passes the addTo check.
   */
  public final BitSet requiredFields = new BitSet(7);

  public Book book_Book;

  public StoreRecommend recommend_StoreRecommend;

  public ItemSensorData sensorData_ItemSensorData;

  /**
   * Takes part in equals and hashCode, so two rows with the same data but different positions
   * count as different models.
   */
  public int realPos_Int = 0;

  /**
   * onVisibilityStateChanged invokes this with TRUE on state 5 and FALSE on state 6, along with
   * the view's sensorData.
   */
  public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener_Function2 = null;

  /**
   * Receives FALSE on state 3 and TRUE on state 4.
   */
  public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener_Function2 = null;

  /**
   * Only whether this is null counts in equals, hashCode and the diffing bind, not which function
   * it is.
   */
  public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener_Function4 = null;

  public final BookListSmallItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
    // onMutation runs before the field changes so that a change to a model already added to a
    // controller is caught.
    onMutation();
    this.visibleChangeListener_Function2 = visibleChangeListener;
    return this;
  }

  public final BookListSmallItemModelBuilder fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener) {
    onMutation();
    this.fullVisibleChangeListener_Function2 = fullVisibleChangeListener;
    return this;
  }

  public final BookListSmallItemModelBuilder listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener) {
    onMutation();
    this.listener_Function4 = listener;
    return this;
  }

  @Override
  public final void addTo(EpoxyController controller) {
    // The model is registered with the controller before the required-field checks, so a missing
    // value throws only after it has been added. The checks run as book, sensorData, recommend, so
    // the first missing one in that order names the error.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!requiredFields.get(0)) {
      throw new IllegalStateException("A value is required for book");
    }
    if (!requiredFields.get(2)) {
      throw new IllegalStateException("A value is required for sensorData");
    }
    if (!requiredFields.get(1)) {
      throw new IllegalStateException("A value is required for recommend");
    }
  }

  @Override
  public final int getDefaultLayout() {
    // Views come from buildView, so there is no layout resource to return; layout(int) below
    // throws for the same reason.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public final View buildView(ViewGroup parent) {
    BookListSmallItem view = new BookListSmallItem(parent.getContext());
    // Width fills the parent and height follows the content, and margin params let the parent
    // apply margins to the row.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * Full bind, used on a first bind or when the previous model is of another class. It does not
   * call the view's bind, which handlePostBind does once every field is in place.
   */
  public final void bind(BookListSmallItem object) {
    super.bind(object);
    object.setVisibleChangeListener(visibleChangeListener_Function2);
    object.setFullVisibleChangeListener(fullVisibleChangeListener_Function2);
    object.book = book_Book;
    object.sensorData = sensorData_ItemSensorData;
    object.setListener(listener_Function4);
    object.recommend = recommend_StoreRecommend;
  }

  @Override
  public final void bind(Object o, EpoxyModel previousModel) {
    BookListSmallItem object = (BookListSmallItem) o;
    if (!(previousModel instanceof BookListSmallItemModel)) {
      bind(object);
      return;
    }
    BookListSmallItemModel that = (BookListSmallItemModel) previousModel;
    super.bind(object);
    // Listeners are compared only by whether they are null, as in equals, so a new non-null
    // callback that replaces an old non-null one is not pushed to the view here.
    if ((visibleChangeListener_Function2 == null) != (that.visibleChangeListener_Function2 == null)) {
      object.setVisibleChangeListener(visibleChangeListener_Function2);
    }
    if ((fullVisibleChangeListener_Function2 == null) != (that.fullVisibleChangeListener_Function2 == null)) {
      object.setFullVisibleChangeListener(fullVisibleChangeListener_Function2);
    }
    // Data fields use null-safe equals: null to null skips the write, while null to a value, or
    // the reverse, writes it.
    if ((book_Book != null ? !book_Book.equals(that.book_Book) : that.book_Book != null)) {
      object.book = book_Book;
    }
    if ((sensorData_ItemSensorData != null ? !sensorData_ItemSensorData.equals(that.sensorData_ItemSensorData) : that.sensorData_ItemSensorData != null)) {
      object.sensorData = sensorData_ItemSensorData;
    }
    if ((listener_Function4 == null) != (that.listener_Function4 == null)) {
      object.setListener(listener_Function4);
    }
    if ((recommend_StoreRecommend != null ? !recommend_StoreRecommend.equals(that.recommend_StoreRecommend) : that.recommend_StoreRecommend != null)) {
      object.recommend = recommend_StoreRecommend;
    }
    if (realPos_Int != that.realPos_Int) {
      // realPos is not passed on to the view
    }
  }

  @Override
  public final void unbind(Object o) {
    BookListSmallItem object = (BookListSmallItem) o;
    super.unbind(object);
    // Only the callbacks are cleared, so a recycled view stops firing them and visibility events
    // find null. Book, sensorData and recommend stay on the view until the next bind.
    object.setVisibleChangeListener(null);
    object.setFullVisibleChangeListener(null);
    object.setListener(null);
  }

  @Override
  public final int getSpanSize(int spanCount, int position, int totalSpanCount) {
    // Returns the first argument, spanCount, so the item takes that many spans; with spanCount 2
    // it fills both columns of a two-column grid.
    return spanCount;
  }

  @Override
  public final int getViewType() {
    return 0;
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
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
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

  public final BookListSmallItemModelBuilder book(Book book) {
    // Sets bit 0 before storing, so addTo accepts the model even when book is null.
    requiredFields.set(0);
    onMutation();
    this.book_Book = book;
    return this;
  }

  public final BookListSmallItemModelBuilder recommend(StoreRecommend recommend) {
    requiredFields.set(1);
    onMutation();
    this.recommend_StoreRecommend = recommend;
    return this;
  }

  public final BookListSmallItemModelBuilder sensorData(ItemSensorData sensorData) {
    requiredFields.set(2);
    onMutation();
    this.sensorData_ItemSensorData = sensorData;
    return this;
  }

  public final BookListSmallItemModelBuilder realPos(int realPos) {
    // realPos is optional and has no required bit.
    onMutation();
    this.realPos_Int = realPos;
    return this;
  }

  @Override
  public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * Same as spanSizeOverride but typed as the builder, so a chain can go on with the row's own
   * setters.
   */
  public final BookListSmallItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BookListSmallItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BookListSmallItemModel that = (BookListSmallItemModel) o;
    if (book_Book != null ? !book_Book.equals(that.book_Book) : that.book_Book != null) {
      return false;
    }
    if (recommend_StoreRecommend != null ? !recommend_StoreRecommend.equals(that.recommend_StoreRecommend) : that.recommend_StoreRecommend != null) {
      return false;
    }
    if (sensorData_ItemSensorData != null ? !sensorData_ItemSensorData.equals(that.sensorData_ItemSensorData) : that.sensorData_ItemSensorData != null) {
      return false;
    }
    if (realPos_Int != that.realPos_Int) {
      return false;
    }
    // Only the presence of each callback counts, matching hashCode's 1 or 0 per listener: two
    // models with the same data and different non-null lambdas are equal.
    if ((visibleChangeListener_Function2 == null) != (that.visibleChangeListener_Function2 == null)) {
      return false;
    }
    if ((fullVisibleChangeListener_Function2 == null) != (that.fullVisibleChangeListener_Function2 == null)) {
      return false;
    }
    return (listener_Function4 == null) == (that.listener_Function4 == null);
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (book_Book != null ? book_Book.hashCode() : 0);
    result = 31 * result + (recommend_StoreRecommend != null ? recommend_StoreRecommend.hashCode() : 0);
    result = 31 * result + (sensorData_ItemSensorData != null ? sensorData_ItemSensorData.hashCode() : 0);
    result = 31 * result + realPos_Int;
    result = 31 * result + (visibleChangeListener_Function2 != null ? 1 : 0);
    result = 31 * result + (fullVisibleChangeListener_Function2 != null ? 1 : 0);
    result = 31 * result + (listener_Function4 != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    // The callbacks are left out of the text.
    return "BookListSmallItemModel_{"
        + "book_Book=" + book_Book
        + ", recommend_StoreRecommend=" + recommend_StoreRecommend
        + ", sensorData_ItemSensorData=" + sensorData_ItemSensorData
        + ", realPos_Int=" + realPos_Int
        + "}"
        + super.toString();
  }

  @Override
  public final void bind(Object obj) {
    bind((BookListSmallItem) obj);
  }

  @Override
  public final void onVisibilityStateChanged(int visibilityState, Object o) {
    BookListSmallItem object = (BookListSmallItem) o;
    // States 3 and 4 drive the full-visibility listener, 5 and 6 the visibility listener
    switch (visibilityState) {
      case 0: {
        String bookName = object.getBook().getName();
        int bookId = object.getBook().getId();
        break;
      }
      case 1: {
        String bookName = object.getBook().getName();
        int bookId = object.getBook().getId();
        break;
      }
      case 2: {
        String bookName = object.getBook().getName();
        int bookId = object.getBook().getId();
        break;
      }
      case 3: {
        // The callback is read from the view, not from this model, so after unbind has cleared it
        // nothing is invoked.
        Function2 listener = object.getFullVisibleChangeListener();
        if (listener != null) {
          listener.invoke(Boolean.FALSE, object.getSensorData());
        }
        String bookName = object.getBook().getName();
        int bookId = object.getBook().getId();
        break;
      }
      case 4: {
        Function2 listener = object.getFullVisibleChangeListener();
        if (listener != null) {
          listener.invoke(Boolean.TRUE, object.getSensorData());
        }
        String bookName = object.getBook().getName();
        int bookId = object.getBook().getId();
        break;
      }
      case 5: {
        Function2 listener = object.getVisibleChangeListener();
        if (listener != null) {
          listener.invoke(Boolean.TRUE, object.getSensorData());
        }
        String bookName = object.getBook().getName();
        int bookId = object.getBook().getId();
        break;
      }
      case 6: {
        Function2 listener = object.getVisibleChangeListener();
        if (listener != null) {
          listener.invoke(Boolean.FALSE, object.getSensorData());
        }
        String bookName = object.getBook().getName();
        int bookId = object.getBook().getId();
        break;
      }
      default:
        break;
    }
    // The base handler runs after any callback.
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int totalViewHeight, int totalViewWidth, Object o) {
    BookListSmallItem object = (BookListSmallItem) o;
    String bookName = object.getBook().getName();
    int bookId = object.getBook().getId();
    System.identityHashCode(object);
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public final void handlePostBind(Object o, int position) {
    BookListSmallItem object = (BookListSmallItem) o;
    // Checks that nothing changed the model during binding, then calls the view's bind, which runs
    // after every field has been copied to it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.bind();
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object o, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final EpoxyModel reset() {
    // Clearing the bits means book, recommend and sensorData must be set again before the next
    // addTo.
    requiredFields.clear();
    book_Book  = null;
    recommend_StoreRecommend  = null;
    sensorData_ItemSensorData  = null;
    realPos_Int = 0;
    visibleChangeListener_Function2  = null;
    fullVisibleChangeListener_Function2  = null;
    listener_Function4  = null;
    super.reset();
    return this;
  }

  public final BookListSmallItemModelBuilder stringId(CharSequence key) {
    // Builder-typed alias for id(CharSequence).
    super.id(key);
    return this;
  }
}
