/*
 * Describes one full-width book card for an Epoxy grid. Setters store a book, a store
 * recommendation, tracking data, a position and three callbacks on the model, and bind copies them
 * onto a BookGridItem view built in code. A BitSet records which required values were set, and
 * addTo rejects the model when book, sensorData or recommend is missing. Epoxy compares models
 * with equals and hashCode, then binds either fully or against the previous model. The view's own
 * bind runs after that, and unbind drops the callbacks. Visibility state changes reach the view's
 * visible and full-visible listeners together with its tracking data.
 */
package app.home.models;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import group.video.common.ui.home.epoxy_models.BookGridItem;

import java.util.BitSet;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.model.Book;
import app.model.StoreRecommend;
import app.home.ItemSensorData;

public final class BookGridItemModel extends EpoxyModel<BookGridItem> implements GeneratedModel<BookGridItem>, BookGridItemModelBuilder {
   /**
    * Takes a flag and the tracking data. onVisibilityStateChanged reaches it through the view's
    * getter, after bind has handed it over.
    */
   public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
   /**
    * Has the same shape as visibleChangeListener, but fires for states 3 and 4 in
    * onVisibilityStateChanged.
    */
   public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;
   /**
    * Four-argument listener passed to the view through setListener. Equality and the diff bind
    * look only at whether it is null.
    */
   public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> res = null;
   /**
    * Bit 0 marks book, bit 1 marks recommend and bit 2 marks sensorData as assigned. addTo reads
    * these bits and reset clears them.
    */
   public final BitSet assignedAttributes = new BitSet(7);
   public Book book;
   public StoreRecommend recommend;
   public ItemSensorData sensorData;
   /**
    * Stored, compared in equals and folded into hashCode, but neither bind overload passes it to
    * the view.
    */
   public int realPos = 0;

   @Override
   public EpoxyModel<BookGridItem> reset() {
      // Clearing the bits makes a reset model fail addTo until book, recommend and sensorData are
      // set again.
      this.assignedAttributes.clear();
      this.book = null;
      this.recommend = null;
      this.sensorData = null;
      this.realPos = 0;
      this.res = null;
      this.visibleChangeListener = null;
      this.fullVisibleChangeListener = null;
      super.reset();
      return this;
   }

   @Override
   public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BookGridItem view) {
      String name = view.getBook().getName();
      int id = view.getBook().getId();
      System.identityHashCode(view);
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
   }

   public BookGridItemModelBuilder setListener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener) {
      // onMutation lets Epoxy reject changes to a model that a controller already holds. Every
      // data and listener setter calls it before writing.
      this.onMutation();
      this.res = listener;
      return this;
   }

   @Override
   public void handlePostBind(BookGridItem view, int position) {
      // Runs after bind. The check compares the model with its state when added, then view.bind()
      // draws the card from the fields bind just assigned, so it must come after them.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      view.bind();
   }

   @Override
   public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, BookGridItem view, int position) {
      // Before any field reaches the view, this verifies the model has not changed since it was
      // added. That check rests on hashCode covering every field.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public EpoxyModel<BookGridItem> id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public EpoxyModel<BookGridItem> id(long id1, long id2) {
      super.id(id1, id2);
      return this;
   }

   @Override
   public EpoxyModel<BookGridItem> id(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public EpoxyModel<BookGridItem> id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public EpoxyModel<BookGridItem> id(CharSequence key1, long key2) {
      super.id(key1, key2);
      return this;
   }

   @Override
   public EpoxyModel<BookGridItem> id(Number... keys) {
      super.id(keys);
      return this;
   }

   public BookGridItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      // Does the same as spanSizeOverride but returns the builder type, so calls can be chained.
      super.spanSizeOverride(spanSizeOverride);
      return this;
   }

   @Override
   public EpoxyModel<BookGridItem> show() {
      super.show();
      return this;
   }

   @Override
   public EpoxyModel<BookGridItem> show(boolean show) {
      super.show(show);
      return this;
   }

   @Override
   public EpoxyModel<BookGridItem> hide() {
      super.hide();
      return this;
   }

   public BookGridItemModelBuilder setRealPos(int realPos) {
      this.onMutation();
      this.realPos = realPos;
      return this;
   }

   public BookGridItemModelBuilder setVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
      this.onMutation();
      this.visibleChangeListener = visibleChangeListener;
      return this;
   }

   public BookGridItemModelBuilder setFullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> f) {
      this.onMutation();
      this.fullVisibleChangeListener = f;
      return this;
   }

   @Override
   public EpoxyModel<BookGridItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      super.spanSizeOverride(spanSizeOverride);
      return this;
   }

   @Override
   public int getDefaultLayout() {
      // buildView creates the view in code, so there is no layout resource to return.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // Always takes the whole row: in a 3-span grid this returns 3 for any position or itemCount.
      return totalSpanCount;
   }

   @Override
   public int getViewType() {
      return 0;
   }

   public BookGridItemModelBuilder setBook(Book book) {
      // The bit is set even for a null book, so addTo only proves setBook was called, not that the
      // value is non-null.
      this.assignedAttributes.set(0);
      this.onMutation();
      this.book = book;
      return this;
   }

   public BookGridItemModelBuilder setRecommend(StoreRecommend recommend) {
      // Unlike the other data setters, this one refuses null before recording a bit or a mutation.
      if (recommend == null) {
         throw new IllegalArgumentException("recommend cannot be null");
      } else {
         this.assignedAttributes.set(1);
         this.onMutation();
         this.recommend = recommend;
         return this;
      }
   }

   public BookGridItemModelBuilder setSensorData(ItemSensorData sensorData) {
      this.assignedAttributes.set(2);
      this.onMutation();
      this.sensorData = sensorData;
      return this;
   }

   @Override
   public EpoxyModel<BookGridItem> layout(int layoutRes) {
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
   }

   /**
    * Sets the id from a text key and returns the builder type for chaining.
    */
   public BookGridItemModelBuilder setIdText(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public void addTo(EpoxyController modelCollector) {
      // The controller gets the model first, and the required-value checks run afterwards. They
      // run in the order book, sensorData, recommend, so a model missing several values reports
      // the first one in that order.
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
   public View buildView(ViewGroup parent) {
      BookGridItem view = new BookGridItem(parent.getContext());
      // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the card fills the parent's width and is only
      // as tall as its content.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof BookGridItemModel) {
         // The base comparison covers Epoxy's own state, such as the id, before the fields here
         // are checked.
         if (!super.equals(o)) {
            return false;
         } else {
            BookGridItemModel that = (BookGridItemModel)o;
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
            } else if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) {
               return false;
            } else if ((this.fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
               return false;
            } else {
               return (this.res == null) == (that.res == null);
            }
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int result = super.hashCode();
      // four unused model listener slots, each contributing 0
      result = result * 31 * 31 * 31 * 31;
      result = result * 31 + (this.book != null ? this.book.hashCode() : 0);
      result = result * 31 + (this.recommend != null ? this.recommend.hashCode() : 0);
      result = result * 31 + (this.sensorData != null ? this.sensorData.hashCode() : 0);
      // Each field folds in by multiplying by 31 and adding. For example, a result of 10 and a
      // realPos of 2 give 10 * 31 + 2 = 312.
      result = result * 31 + this.realPos;
      // Listeners add 1 or 0, which matches equals comparing them only by null-ness, so equal
      // models keep equal hashes.
      result = result * 31 + (this.visibleChangeListener != null ? 1 : 0);
      result = result * 31 + (this.fullVisibleChangeListener != null ? 1 : 0);
      result = result * 31 + (this.res != null ? 1 : 0);
      return result;
   }

   @Override
   public String toString() {
      // The listeners are left out: only the four data fields and the base description appear.
      return "BookGridItemModel_{book_Book=" + this.book + ", recommend_StoreRecommend=" + this.recommend + ", sensorData_ItemSensorData=" + this.sensorData + ", realPos_Int=" + this.realPos + "}" + super.toString();
   }

   @Override
   public void unbind(BookGridItem object) {
      super.unbind(object);
      // The view can be recycled for another item, so this model's callbacks are removed. The data
      // fields stay on the view until the next bind overwrites them.
      object.setVisibleChangeListener(null);
      object.setFullVisibleChangeListener(null);
      object.setListener(null);
   }

   @Override
   public void onVisibilityStateChanged(int visibilityState, BookGridItem view) {
      Objects.requireNonNull(view);
      // Every numbered branch reads the bound book's name and id. States 3 to 6 first report to a
      // listener, passing the view's tracking data.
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
            // State 3 sends false and state 4 sends true to the full-visible listener. States 5
            // and 6 send true and false to the visible listener.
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

      // The base handler runs after the listeners for every state, including values outside 0 to
      // 6.
      super.onVisibilityStateChanged(visibilityState, view);
   }

   @Override
   public void bind(BookGridItem object, EpoxyModel<?> previousModel) {
      // A previous model of another class cannot be compared field by field, so that case falls
      // back to the full bind below.
      if (previousModel instanceof BookGridItemModel) {
         BookGridItemModel that = (BookGridItemModel)previousModel;
         super.bind(object);
         // A listener is pushed only when its null-ness differs from the previous model's. One
         // non-null lambda replacing another is therefore not sent to the view here.
         if ((this.visibleChangeListener == null) != (that.visibleChangeListener == null)) {
            object.setVisibleChangeListener(this.visibleChangeListener);
         }

         if ((this.fullVisibleChangeListener == null) != (that.fullVisibleChangeListener == null)) {
            object.setFullVisibleChangeListener(this.fullVisibleChangeListener);
         }

         // A data field is copied when it differs by equals, with null counted as a value. For
         // example, a previous book A and a new null book write null to the view.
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

         if ((this.res == null) != (that.res == null)) {
            object.setListener(this.res);
         }

         if (this.recommend != null) {
            if (!this.recommend.equals(that.recommend)) {
               object.recommend = this.recommend;
            }
         } else if (that.recommend != null) {
            object.recommend = this.recommend;
         }

         // realPos has no counterpart on the view, so a change to it only asserts that the view is
         // non-null.
         if (this.realPos != that.realPos) {
            Objects.requireNonNull(object);
         }
      } else {
         this.bind(object);
      }
   }

   @Override
   public void bind(BookGridItem object) {
      // Writes every listener and data field without comparing. realPos stays on the model.
      super.bind(object);
      object.setVisibleChangeListener(this.visibleChangeListener);
      object.setFullVisibleChangeListener(this.fullVisibleChangeListener);
      object.book = this.book;
      object.sensorData = this.sensorData;
      object.setListener(this.res);
      object.recommend = this.recommend;
   }
}
