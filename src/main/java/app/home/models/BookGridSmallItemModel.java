/*
 * Builds the model for a compact book card in an Epoxy grid. Its fields and flow match the
 * full-size card. Setters fill a book, recommendation, tracking data, position and three
 * callbacks. addTo insists that book, sensorData and recommend were set, and bind moves the values
 * onto a BookGridSmallItem created in code. A diff bind writes only what changed since the
 * previous model, and the view's bind then renders it. Visibility state changes call the view's
 * listeners with its tracking data.
 */
package app.home.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import group.video.common.ui.home.epoxy_models.BookGridSmallItem;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.model.Book;
import app.model.StoreRecommend;
import app.home.ItemSensorData;

public final class BookGridSmallItemModel extends EpoxyModel<BookGridSmallItem> implements GeneratedModel<BookGridSmallItem>, BookGridSmallItemModelBuilder {
   /**
    * Four-argument listener handed to the view through setListener. Like the other callbacks, it
    * is compared only by whether it is null.
    */
   public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> tempListener = null;
   /**
    * Receives true or false with the tracking data when the view enters visibility state 4 or 3.
    */
   public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;
   /**
    * Receives true or false with the tracking data when the view enters visibility state 5 or 6.
    */
   public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
   /**
    * Bit 0 marks book, bit 1 marks recommend and bit 2 marks sensorData. Only these three bits are
    * ever set or read.
    */
   public final BitSet assignedAttributes = new BitSet(7);
   public Book book;
   public StoreRecommend recommend;
   public ItemSensorData sensorData;
   /**
    * Stored and compared, but never written to the view by either bind.
    */
   public int realPos = 0;

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BookGridSmallItem view, int position) {
      // Checks that the model still matches its state at the time it was added, before the view
      // receives any field.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public void unbind(BookGridSmallItem object) {
      super.unbind(object);
      // Clears the callbacks so a recycled view cannot call back into this model. The book and
      // other data remain until rebound.
      object.setListener(null);
      object.setVisibleChangeListener(null);
      object.setFullVisibleChangeListener(null);
   }

   @Override
   public EpoxyModel<BookGridSmallItem> id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public EpoxyModel<BookGridSmallItem> id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public EpoxyModel<BookGridSmallItem> id(CharSequence key1, long key2) {
      super.id(key1, key2);
      return this;
   }

   @Override
   public EpoxyModel<BookGridSmallItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      super.spanSizeOverride(spanSizeOverride);
      return this;
   }

   public BookGridSmallItemModelBuilder setBook(Book book) {
      // The bit marks the call, not the value, so setBook(null) still satisfies addTo.
      this.assignedAttributes.set(0);
      this.onMutation();
      this.book = book;
      return this;
   }

   @Override
   public void addTo(EpoxyController modelCollector) {
      // The model is handed to the controller before validation. The missing-value checks then go
      // book, sensorData, recommend and report only the first gap.
      super.addTo(modelCollector);
      this.addWithDebugValidation(modelCollector);
      if (!this.assignedAttributes.get(0)) {
         throw new IllegalStateException("A value is required for book");
      } else if (!this.assignedAttributes.get(2)) {
         throw new IllegalStateException("A value is required for sensorData");
      } else if (!this.assignedAttributes.get(1)) {
         throw new IllegalStateException("A value is required for recommend");
      }
   }

   @Override
   public EpoxyModel<BookGridSmallItem> id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public EpoxyModel<BookGridSmallItem> show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof BookGridSmallItemModel) {
         // The base check compares Epoxy's own state, such as the id, before the card's fields.
         if (!super.equals(o)) {
            return false;
         } else {
            BookGridSmallItemModel that = (BookGridSmallItemModel)o;
            Objects.requireNonNull(that);
            if (this.book != null) {
               if (!this.book.equals(that.book)) {
                  return false;
               }
            } else if (that.book != null) {
               return false;
            }

            if (this.recommend != null) {
               if (!this.recommend.equals(that.recommend)) {
                  return false;
               }
            } else if (that.recommend != null) {
               return false;
            }

            if (this.sensorData != null) {
               if (!this.sensorData.equals(that.sensorData)) {
                  return false;
               }
            } else if (that.sensorData != null) {
               return false;
            }

            if (this.realPos != that.realPos) {
               return false;
            } else if ((this.tempListener == null) != (that.tempListener == null)) {
               return false;
            } else if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) {
               return false;
            } else {
               return (this.fullVisibleChangeListener == null) == (that.fullVisibleChangeListener == null);
            }
         }
      } else {
         return false;
      }
   }

   @Override
   public void handlePostBind(BookGridSmallItem view, int position) {
      // Order matters here: the state is verified first, then view.bind() renders from the fields
      // bind has just set on the view.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      view.bind();
   }

   @Override
   public void bind(BookGridSmallItem object, EpoxyModel<?> previousModel) {
      // When the previous model is of another class, nothing can be compared, so the full bind
      // runs instead.
      if (previousModel instanceof BookGridSmallItemModel) {
         BookGridSmallItemModel that = (BookGridSmallItemModel)previousModel;
         super.bind(object);
         // Listeners are pushed only when they switch between null and non-null. A swap between
         // two non-null lambdas does not reach the view here.
         if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            object.setVisibleChangeListener(this.visibleChangeListener);
         }

         if ((this.fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            object.setFullVisibleChangeListener(this.fullVisibleChangeListener);
         }

         // A data field is copied only if it differs by equals, with null handled. For example, a
         // previous recommendation R followed by the same R writes nothing.
         if (this.book != null) {
            if (!this.book.equals(that.book)) {
               object.book = this.book;
            }
         } else if (that.book != null) {
            object.book = this.book;
         }

         if (this.sensorData != null) {
            if (!this.sensorData.equals(that.sensorData)) {
               object.sensorData = this.sensorData;
            }
         } else if (that.sensorData != null) {
            object.sensorData = this.sensorData;
         }

         if ((this.tempListener == null) != (that.tempListener == null)) {
            object.setListener(this.tempListener);
         }

         if (this.recommend != null) {
            if (!this.recommend.equals(that.recommend)) {
               object.recommend = this.recommend;
            }
         } else if (that.recommend != null) {
            object.recommend = this.recommend;
         }

         if (this.realPos != that.realPos) {
            // The view has no realPos field, so a changed position only asserts that the view is
            // non-null.
            Objects.requireNonNull(object);
         }
      } else {
         this.bind(object);
      }
   }

   @Override
   public EpoxyModel<BookGridSmallItem> hide() {
      super.hide();
      return this;
   }

   @Override
   public EpoxyModel<BookGridSmallItem> reset() {
      // With the bits cleared, addTo rejects the model until the required values are set once
      // more.
      this.assignedAttributes.clear();
      this.book = null;
      this.recommend = null;
      this.sensorData = null;
      this.realPos = 0;
      this.tempListener = null;
      this.visibleChangeListener = null;
      this.fullVisibleChangeListener = null;
      super.reset();
      return this;
   }

   @Override
   public EpoxyModel<BookGridSmallItem> show() {
      super.show();
      return this;
   }

   @Override
   public EpoxyModel<BookGridSmallItem> id(Number... keys) {
      super.id(keys);
      return this;
   }

   public BookGridSmallItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      // Forwards to spanSizeOverride and returns the builder type for chaining.
      super.spanSizeOverride(spanSizeOverride);
      return this;
   }

   public BookGridSmallItemModelBuilder setSensorData(ItemSensorData sensorData) {
      this.assignedAttributes.set(2);
      this.onMutation();
      this.sensorData = sensorData;
      return this;
   }

   @Override
   public int getDefaultLayout() {
      // The view is made by buildView, so no layout resource backs this model.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public EpoxyModel<BookGridSmallItem> id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public void bind(BookGridSmallItem object) {
      super.bind(object);
      // Assigns every callback and data field without comparing, so any view state is replaced.
      // realPos is not written.
      object.setVisibleChangeListener(this.visibleChangeListener);
      object.setFullVisibleChangeListener(this.fullVisibleChangeListener);
      object.book = this.book;
      object.sensorData = this.sensorData;
      object.setListener(this.tempListener);
      object.recommend = this.recommend;
   }

   public BookGridSmallItemModelBuilder setRecommend(StoreRecommend recommend) {
      // Unlike the full-size card, this setter accepts null and still marks bit 1, so a null
      // recommendation passes addTo.
      this.assignedAttributes.set(1);
      this.onMutation();
      this.recommend = recommend;
      return this;
   }

   public BookGridSmallItemModelBuilder setVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visible) {
      // onMutation lets Epoxy refuse edits once a controller holds the model, and every data and
      // listener setter calls it first.
      this.onMutation();
      this.visibleChangeListener = visible;
      return this;
   }

   @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BookGridSmallItem view) {
      String name = view.getBook().getName();
      int id = view.getBook().getId();
      System.identityHashCode(view);
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
   }

   public BookGridSmallItemModelBuilder setRealPos(int realPos) {
      this.onMutation();
      this.realPos = realPos;
      return this;
   }

   public BookGridSmallItemModelBuilder setListener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener) {
      this.onMutation();
      this.tempListener = listener;
      return this;
   }

   @Override
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Fills the row: in a 2-span grid this returns 2, whatever the position or item count.
      return totalSpanCount;
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      // four unused model listener slots, each contributing 0
      result = result * 31 * 31 * 31 * 31;
      result = result * 31 + (this.book != null ? this.book.hashCode() : 0);
      result = result * 31 + (this.recommend != null ? this.recommend.hashCode() : 0);
      result = result * 31 + (this.sensorData != null ? this.sensorData.hashCode() : 0);
      // Each step multiplies by 31 and adds. For example, a result of 5 and a realPos of 3 give 5
      // * 31 + 3 = 158.
      result = result * 31 + this.realPos;
      // Callbacks contribute 1 or 0, which mirrors equals, so models that compare equal hash
      // alike.
      result = result * 31 + (this.tempListener != null ? 1 : 0);
      result = result * 31 + (this.visibleChangeListener != null ? 1 : 0);
      result = result * 31 + (this.fullVisibleChangeListener != null ? 1 : 0);
      return result;
   }

   @Override
   public int getViewType() {
      return 0;
   }

   public BookGridSmallItemModelBuilder setFullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> full) {
      this.onMutation();
      this.fullVisibleChangeListener = full;
      return this;
   }

   public BookGridSmallItemModelBuilder setIdText(CharSequence key) {
      // Sets the id from a text key and returns the builder type.
      super.id(key);
      return this;
   }

   @Override
   public String toString() {
      // Shows the four data fields and the base description, without the callbacks.
      return "BookGridSmallItemModel_{book_Book=" + this.book + ", recommend_StoreRecommend=" + this.recommend + ", sensorData_ItemSensorData=" + this.sensorData + ", realPos_Int=" + this.realPos + "}" + super.toString();
   }

   @Override
   public EpoxyModel<BookGridSmallItem> layout(int layoutRes) {
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
   }

   @Override
   public View buildView(ViewGroup parent) {
      BookGridSmallItem view = new BookGridSmallItem(parent.getContext());
      // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the card spans the parent's width and sizes
      // its height to its content.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   @Override
   public void onVisibilityStateChanged(int visibilityState, BookGridSmallItem view) {
      Objects.requireNonNull(view);
      // Each numbered state reads the bound book's name and id. States 3 to 6 also report to a
      // listener if one is set.
      switch (visibilityState) {
         case 0: {
            String name = view.getBook().getName();
            int id = view.getBook().getId();
            break;
         }
         case 1: {
            String name = view.getBook().getName();
            int id = view.getBook().getId();
            break;
         }
         case 2: {
            String name = view.getBook().getName();
            int id = view.getBook().getId();
            break;
         }
         case 3: {
            // States 3 and 4 send false and true to the full-visible listener. States 5 and 6 send
            // true and false to the visible listener.
            if (view.getFullVisibleChangeListener() != null) {
               view.getFullVisibleChangeListener().invoke(false, view.getSensorData());
            }

            String name = view.getBook().getName();
            int id = view.getBook().getId();
            break;
         }
         case 4: {
            if (view.getFullVisibleChangeListener() != null) {
               view.getFullVisibleChangeListener().invoke(true, view.getSensorData());
            }

            String name = view.getBook().getName();
            int id = view.getBook().getId();
            break;
         }
         case 5: {
            if (view.getVisibleChangeListener() != null) {
               view.getVisibleChangeListener().invoke(true, view.getSensorData());
            }

            String name = view.getBook().getName();
            int id = view.getBook().getId();
            break;
         }
         case 6: {
            if (view.getVisibleChangeListener() != null) {
               view.getVisibleChangeListener().invoke(false, view.getSensorData());
            }

            String name = view.getBook().getName();
            int id = view.getBook().getId();
            break;
         }
         default:
            break;
      }

      // The base handler runs last for every state, including unlisted ones.
      super.onVisibilityStateChanged(visibilityState, view);
   }
}
