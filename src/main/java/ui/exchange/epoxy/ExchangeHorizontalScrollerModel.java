/*
 * Epoxy model that builds an ExchangeHorizontalScroller in code and feeds it a StoreRecommend and
 * a two-argument listener. Each setter calls onMutation and then stores its value, and addTo
 * refuses the model if recommend was never set. bind copies both values onto the view, while the
 * diff bind copies only the ones that changed; after either, handlePostBind calls updateRecommend
 * on the scroller. unbind detaches the listener and the touch listener so a recycled scroller
 * keeps no callback. equals and hashCode look at the listener only as null or non-null.
 */
package ui.exchange.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;

import group.video.common.ui.exchange.epoxy_models.ExchangeHorizontalScroller;

import java.util.BitSet;

import app.model.StoreRecommend;

import kotlin.jvm.functions.Function2;

public final class ExchangeHorizontalScrollerModel extends EpoxyModel implements GeneratedModel, ExchangeHorizontalScrollerModelBuilder {
   /**
    * Bit 0 records that recommend() has been called; addTo reads it to enforce that field.
    */
   public final BitSet $fieldSetFlags = new BitSet(2);
   public StoreRecommend recommend;
   public Function2<? super String, ? super StoreRecommend, Unit> listener;

   public ExchangeHorizontalScrollerModel() {
      this.listener = null;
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
   public final EpoxyModel id(CharSequence key, CharSequence... otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public final EpoxyModel id(CharSequence key, long id) {
      super.id(key, id);
      return this;
   }

   @Override
   public final EpoxyModel id(Number... ids) {
      super.id(ids);
      return this;
   }

   @Override
   public final int getDefaultLayout() {
      // Views come from buildView, so there is no layout resource to give.
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final EpoxyModel layout(int layoutRes) {
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
   }

   public final ExchangeHorizontalScrollerModel recommend(StoreRecommend recommend) {
      // The flag is set even for a null argument, so an explicit recommend(null) passes addTo.
      this.$fieldSetFlags.set(0);
      // onMutation lets Epoxy catch changes made after the model was added to a controller.
      this.onMutation();
      this.recommend = recommend;
      return this;
   }

   /**
    * The listener sets no flag, so it may stay null through addTo and bind.
    */
   public final ExchangeHorizontalScrollerModel listener(Function2 listener) {
      this.onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      // The required-field check runs only after the model has been handed to the controller.
      super.addWithDebugValidation(controller);
      if (!this.$fieldSetFlags.get(0)) {
         throw new IllegalStateException("A value is required for recommend");
      }
   }

   @Override
   public final boolean shouldSaveViewState() {
      // Returning true asks Epoxy to save and restore the scroller's view state, such as its
      // scroll position, across recycling.
      return true;
   }

   @Override
   public final void unbind(Object object) {
      ExchangeHorizontalScroller scroller = (ExchangeHorizontalScroller) object;
      super.unbind(scroller);
      // Both the listener and the item touch listener are cleared, so a recycled scroller cannot
      // call back into this model's listener.
      scroller.setListener(null);
      scroller.removeItemTouchListener();
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
      // Fails if any setter ran between addTo and this bind.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // The model takes every span, so in a grid the scroller fills a whole row.
      return totalSpanCount;
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ExchangeHorizontalScrollerModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ExchangeHorizontalScrollerModel that = (ExchangeHorizontalScrollerModel)o;
         StoreRecommend recommend = this.recommend;
         if (recommend == null) {
            if (that.recommend != null) {
               return false;
            }
         } else if (!recommend.equals(that.recommend)) {
            return false;
         }

         // Only null versus non-null is compared. Swapping one non-null listener for another is
         // therefore not a change, and the diff bind will not pass on the new one.
         if ((this.listener == null) != (that.listener == null)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode();
      // Each of these four steps only scales the running hash by 31; no field is folded in.
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + 0;
      StoreRecommend recommend = this.recommend;
      // The listener adds 1 when set and 0 when null, matching equals. With a base hash h and a
      // recommend hash r, a set listener gives h·31^6 + 31r + 1.
      result = (31 * result + (recommend != null ? recommend.hashCode() : 0)) * 31 + (this.listener != null ? 1 : 0);
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ExchangeHorizontalScrollerModel_{");
      builder.append("recommend_StoreRecommend=");
      builder.append(this.recommend);
      builder.append("}");
      // The listener is left out of the text, and the base model's description follows the closing
      // brace.
      builder.append(super.toString());
      return builder.toString();
   }


    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

   @Override
   public final View buildView(ViewGroup parent) {
      Context context = parent.getContext();
      View view = new ExchangeHorizontalScroller(context, null);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the full parent width, and a height taken
      // from the content.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   @Override
   public final void bind(Object object) {
      ExchangeHorizontalScroller scroller = (ExchangeHorizontalScroller) object;
      super.bind(scroller);
      scroller.setListener(this.listener);
      // This is a plain field write; the scroller is refreshed from it only when handlePostBind
      // calls updateRecommend.
      scroller.recommend = this.recommend;
   }

   @Override
   public final int getViewType() {
      return 0;
   }

   @Override
   public final EpoxyModel show() {
      super.show();
      return this;
   }


   @Override
   public final EpoxyModel show(final boolean show) {
      super.show(show);
      return this;
   }


    @Override
    public final EpoxyModel reset() {
        // The flag is cleared as well, so after reset addTo throws until recommend is set again.
        this.$fieldSetFlags.clear();
        this.recommend = (StoreRecommend)null;
        this.listener = null;
        super.reset();
        return this;
    }


   @Override
   public final void bind(Object object, EpoxyModel previousModel) {
      ExchangeHorizontalScroller scroller = (ExchangeHorizontalScroller) object;
      // With no previous model of this class, both values are pushed just as in the plain bind.
      if (!(previousModel instanceof ExchangeHorizontalScrollerModel)) {
         super.bind(scroller);
         scroller.setListener(this.listener);
         scroller.recommend = this.recommend;
      } else {
          ExchangeHorizontalScrollerModel previous = (ExchangeHorizontalScrollerModel)previousModel;
         super.bind(scroller);
         // The listener is re-sent only when it flips between null and non-null, matching equals.
         if ((this.listener == null) != (previous.listener == null)) {
            scroller.setListener(this.listener);
         }

         // recommend is re-sent when the two values differ by equals, including a change between
         // null and non-null. For example, the same recommend with a new listener object leaves
         // the view untouched.
         StoreRecommend recommend = this.recommend;
         if (recommend != null) {
            if (!recommend.equals(previous.recommend)) {
               scroller.recommend = this.recommend;
            }
         } else if (previous.recommend != null) {
            scroller.recommend = this.recommend;
         }


      }
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      ExchangeHorizontalScroller scroller = (ExchangeHorizontalScroller)object;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // updateRecommend runs after both bind paths, so the view refreshes even when the diff bind
      // wrote nothing.
      scroller.updateRecommend();
   }

   @Override
   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
   }

   @Override
   public final void onVisibilityStateChanged(int visibilityState, Object object) {
      super.onVisibilityStateChanged(visibilityState, object);
   }

   /**
    * Returns this class rather than EpoxyModel, so calls can keep chaining recommend and listener.
    */
   public final ExchangeHorizontalScrollerModel withId(CharSequence key) {
      super.id(key);
      return this;
   }

   @Override
   public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      super.spanSizeOverride(spanSizeOverride);
      return this;
   }

   public final ExchangeHorizontalScrollerModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      super.spanSizeOverride(spanSizeOverride);
      return this;
   }



}
