/*
 * Epoxy model that builds an ExchangeSkuItem in code and feeds it a recharge product, the user's
 * VIP detail, a row position, a selected position and a listener taking a recharge and an Integer.
 * Each setter calls onMutation and then stores its value, and addTo requires that product and
 * userVipInfo were both set. The plain bind writes all five values onto the item, while the diff
 * bind writes only those that differ from the previous model. bindProduct then runs in
 * handlePostBind. Two listeners count as equal whenever both are non-null.
 */
package ui.exchange.epoxy;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

import kotlin.Unit;

import group.video.common.ui.exchange.epoxy_models.ExchangeSkuItem;

import java.util.BitSet;

import app.model.UserVIPInfoDetail;
import app.model.UserVIPRecharge;

import kotlin.jvm.functions.Function2;

public final class ExchangeSkuItemModel extends EpoxyModel implements GeneratedModel, ExchangeSkuItemModelBuilder {
   /**
    * Bits 0 and 1 record that product() and userVipInfo() were called; addTo checks only these
    * two.
    */
   public final BitSet $fieldSetFlags = new BitSet(5);
   public UserVIPRecharge product;
   public UserVIPInfoDetail userVipInfo;
   /**
    * realPos and selected both default to 0 and, unlike product, need no setter call before addTo.
    * bind copies them to item.position and item.selectedPosition.
    */
   public int realPos;
   public int selected;
   public Function2<? super UserVIPRecharge, ? super Integer, Unit> listener;

   public ExchangeSkuItemModel() {
      this.realPos = 0;
      this.selected = 0;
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
      throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
   }

   @Override
   public final EpoxyModel layout(int layoutRes) {
      throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
   }

   public final ExchangeSkuItemModel product(UserVIPRecharge product) {
      // product counts as set even when the argument is null, whereas userVipInfo refuses null
      // outright.
      this.$fieldSetFlags.set(0);
      this.onMutation();
      this.product = product;
      return this;
   }

   public final ExchangeSkuItemModel userVipInfo(UserVIPInfoDetail userVipInfo) {
      if (userVipInfo == null) {
         // Null is refused before the flag is set or onMutation runs, so a failed call leaves the
         // model unchanged.
         throw new IllegalArgumentException("userVipInfo cannot be null");
      } else {
         this.$fieldSetFlags.set(1);
         this.onMutation();
         this.userVipInfo = userVipInfo;
         return this;
      }
   }

   public final ExchangeSkuItemModel realPos(int realPos) {
      this.onMutation();
      this.realPos = realPos;
      return this;
   }

   public final ExchangeSkuItemModel selected(int selected) {
      this.onMutation();
      this.selected = selected;
      return this;
   }

   public final ExchangeSkuItemModel listener(Function2 listener) {
      this.onMutation();
      this.listener = listener;
      return this;
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      // Both required values are checked only after the model has been added. When both are
      // missing, product is reported first.
      super.addWithDebugValidation(controller);
      if (!this.$fieldSetFlags.get(0)) {
         throw new IllegalStateException("A value is required for product");
      } else if (!this.$fieldSetFlags.get(1)) {
         throw new IllegalStateException("A value is required for userVipInfo");
      }
   }

   @Override
   public final void unbind(Object object) {
      ExchangeSkuItem item = (ExchangeSkuItem) object;
      super.unbind(item);
      // Only the listener is cleared. product and the other values stay on the recycled item until
      // the next bind overwrites them.
      item.setListener(null);
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
      // Fails if any setter was called between addTo and this bind.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void handlePostBind(Object object, int position) {
      ExchangeSkuItem item = (ExchangeSkuItem) object;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
      // Runs after bind. It checks that bind did not mutate the model, then calls refresh so the
      // item redraws from the fields bind assigned (bindProduct, its @AfterPropsSet method).
      item.bindProduct();
   }

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      } else if (!(o instanceof ExchangeSkuItemModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         ExchangeSkuItemModel that = (ExchangeSkuItemModel)o;
         UserVIPRecharge product = this.product;
         if (product == null) {
            if (that.product != null) {
               return false;
            }
         } else if (!product.equals(that.product)) {
            return false;
         }

         if (this.userVipInfo == null) {
            if (that.userVipInfo != null) {
               return false;
            }
         } else if (!this.userVipInfo.equals(that.userVipInfo)) {
            return false;
         }

         // Because both positions are part of equality, a change to selected alone makes the model
         // differ and brings this row back through the diff bind.
         if (this.realPos != that.realPos) {
            return false;
         } else if (this.selected != that.selected) {
            return false;
         } else {
            // Listeners are compared only for null versus non-null, so a new non-null listener
            // alone does not make the models differ.
            if ((this.listener == null) != (that.listener == null)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      int result = super.hashCode();
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + 0;
      result = 31 * result + 0;
      UserVIPRecharge product = this.product;
      result = 31 * result + (product != null ? product.hashCode() : 0);
      result = 31 * result + (this.userVipInfo != null ? this.userVipInfo.hashCode() : 0);
      // For a running hash r with realPos 2 and selected 5, this gives (31r + 2)·31 + 5 = 961r +
      // 67.
      result = (result * 31 + this.realPos) * 31 + this.selected;
      // The listener adds 1 when set and 0 when null, consistent with equals.
      result = result * 31 + (this.listener != null ? 1 : 0);
      return result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ExchangeSkuItemModel_{");
      builder.append("product_UserVIPRecharge=");
      builder.append(this.product);
      builder.append(", ");
      builder.append("userVipInfo_UserVIPInfoDetail=");
      builder.append(this.userVipInfo);
      builder.append(", ");
      builder.append("realPos_Int=");
      builder.append(this.realPos);
      builder.append(", ");
      builder.append("selected_Int=");
      builder.append(this.selected);
      // The listener is left out of the text, and the base model's description follows.
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }


    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }



   @Override
   public final void bind(Object object) {
      // Casts and delegates to the typed bind, so the plain bind and the first-time case of the
      // diff bind share one path.
      this.bind((ExchangeSkuItem)object);
   }

   @Override
   public final View buildView(ViewGroup parent) {
      View view = new ExchangeSkuItem(parent.getContext());
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height from the content.
      view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
      return view;
   }

   @Override
   public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
      // The model takes every span, so in a grid the item fills a whole row.
      return totalSpanCount;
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
        // Clearing the flags means addTo throws again until product and userVipInfo are both set.
        this.$fieldSetFlags.clear();
        this.product = (UserVIPRecharge)null;
        this.userVipInfo = (UserVIPInfoDetail)null;
        this.realPos = 0;
        this.selected = 0;
        this.listener = null;
        super.reset();
        return this;
    }


    /**
     * Writes every value unconditionally; it serves both bind(Object) and the diff bind when the
     * previous model is of another class.
     */
    public final void bind(ExchangeSkuItem item) {
      super.bind(item);
      item.product = this.product;
      // Only the listener goes through a setter; product, userVipInfo and the two positions are
      // plain field writes.
      item.setListener(this.listener);
      item.userVipInfo = this.userVipInfo;
      item.position = this.realPos;
      item.selectedPosition = this.selected;
   }

   @Override
   public final void bind(Object object, EpoxyModel previousModel) {
      ExchangeSkuItem item = (ExchangeSkuItem) object;
      // With no previous model of this class, every value is written, as in the plain bind.
      if (!(previousModel instanceof ExchangeSkuItemModel)) {
         this.bind(item);
      } else {
         ExchangeSkuItemModel previous = (ExchangeSkuItemModel)previousModel;
         super.bind(item);
          // product is written when the two values differ by equals, including a change between
          // null and non-null. For example, an unchanged product with selected going from 1 to 2
          // writes only selectedPosition.
          UserVIPRecharge product = this.product;
         if (product != null) {
            if (!product.equals(previous.product)) {
               item.product = this.product;
            }
         } else if (previous.product != null) {
            item.product = this.product;
         }

         // A different non-null listener is not passed on; only a flip between null and non-null
         // reaches the item.
         if ((this.listener == null) != (previous.listener == null)) {
            item.setListener(this.listener);
         }

         // userVipInfo follows the same rule as product, so an equal detail object is not written
         // again.
         UserVIPInfoDetail userVipInfo = this.userVipInfo;
         if (userVipInfo != null) {
            if (!userVipInfo.equals(previous.userVipInfo)) {
               item.userVipInfo = this.userVipInfo;
            }
         } else if (previous.userVipInfo != null) {
            item.userVipInfo = this.userVipInfo;
         }

         // Same mapping as the full bind, applied only when the value changed.
         if (this.selected != previous.selected) {
            item.selectedPosition = this.selected;
         }

         if (this.realPos != previous.realPos) {
            item.position = this.realPos;
         }

      }
   }

   @Override
   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object object) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
   }

   @Override
   public final void onVisibilityStateChanged(int visibilityState, Object object) {
      super.onVisibilityStateChanged(visibilityState, object);
   }

   public final ExchangeSkuItemModel withId(CharSequence key) {
      // Returns this class rather than EpoxyModel, so calls can keep chaining product, userVipInfo
      // and the other setters.
      super.id(key);
      return this;
   }

   @Override
   public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      super.spanSizeOverride(spanSizeOverride);
      return this;
   }

   /**
    * Same as spanSizeOverride, but typed to this class so builder chaining continues.
    */
   public final ExchangeSkuItemModel withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      super.spanSizeOverride(spanSizeOverride);
      return this;
   }



}
