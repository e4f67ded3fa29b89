/*
 * Epoxy model for a library entry that adds builder setters, equality and Epoxy's mutation checks
 * on top of LibraryItemModel, which holds the library, onItemClick and onMoreClick fields. Each
 * setter calls onMutation before it assigns, and the pre-bind and post-bind hooks call
 * validateStateHasNotChangedSinceAdded, so Epoxy reports a change made after the model was added
 * or during binding. equals and hashCode cover the same three fields plus the superclass state,
 * which lets Epoxy's diffing tell an unchanged item from a changed one.
 */
package app.ui.epoxy;


import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

import app.model.LibraryBook;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.HashUtils;

public final class LibraryItemModel2 extends LibraryItemModel implements GeneratedModel<LibraryItemModel.LibraryItemHolder>, LibraryItemModelBuilder {
   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   @Override
   public final void handlePostBind(LibraryItemModel.LibraryItemHolder holder, int position) {
      // Epoxy calls this after bind; if the model changed during binding, the check reports it
      // with this message.
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof LibraryItemModel2)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         LibraryItemModel other = (LibraryItemModel2) o;
         Objects.requireNonNull(other);
         LibraryBook library = this.library;
         if (library != null ? !library.equals(other.library) : other.library != null) {
            return false;
         } else {
            Function1<? super LibraryBook, Unit> onItemClick = this.onItemClick;
            if (onItemClick != null ? !onItemClick.equals(other.onItemClick) : other.onItemClick != null) {
               return false;
            } else {
               Function1<? super LibraryBook, Unit> onMoreClick = this.onMoreClick;
               if (onMoreClick != null ? !onMoreClick.equals(other.onMoreClick) : other.onMoreClick != null) {
                  return false;
               } else {
                  return true;
               }
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      // The combine result is extended by one step per field, adding that field's hash and
      // multiplying by 31; a null field adds 0.
      int hash = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
      LibraryBook library = this.library;
      int h1 = (hash + (library != null ? library.hashCode() : 0)) * 31;
      Function1<? super LibraryBook, Unit> onItemClick = this.onItemClick;
      int h2 = (h1 + (onItemClick != null ? onItemClick.hashCode() : 0)) * 31;
      Function1<? super LibraryBook, Unit> onMoreClick = this.onMoreClick;
      return h2 + (onMoreClick != null ? onMoreClick.hashCode() : 0);
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, LibraryItemModel.LibraryItemHolder holder, int position) {
      // Runs before bind and catches changes made between addTo and binding.
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LibraryItemModel.LibraryItemHolder holder) {
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
   }

   @Override
   public final void onVisibilityStateChanged(int visibilityState, LibraryItemModel.LibraryItemHolder holder) {
      super.onVisibilityStateChanged(visibilityState, holder);
   }

   @Override
   public final EpoxyModel reset() {
      this.library = null;
      this.onItemClick = null;
      this.onMoreClick = null;
      super.reset();
      return this;
   }

   @Override
   public final EpoxyModel show() {
      super.show();
      return this;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LibraryItemModel_{library=");
      builder.append(this.library);
      builder.append("}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public final void unbind(LibraryItemModel.LibraryItemHolder holder) {
      super.unbind(holder);
   }

   public final LibraryItemModelBuilder library(LibraryBook library) {
      this.onMutation();
      this.library = library;
      return this;
   }

   /**
    * Stores into onItemClick, the callback that ClickHandler case 0 invokes with the model's
    * library.
    */
   public final LibraryItemModelBuilder setOnAddClick(Function1<? super LibraryBook, Unit> onAddClick) {
      this.onMutation();
      this.onItemClick = onAddClick;
      return this;
   }

   /**
    * Stores into onMoreClick.
    */
   public final LibraryItemModelBuilder setOnRemoveClick(Function1<? super LibraryBook, Unit> onRemoveClick) {
      this.onMutation();
      this.onMoreClick = onRemoveClick;
      return this;
   }

   @Override
   public final EpoxyModel id(Number[] ids) {
      super.id(ids);
      return this;
   }

   @Override
   public final EpoxyModel show(boolean shown) {
      super.show(shown);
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
   public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
      super.id(key, otherKeys);
      return this;
   }

   @Override
   public final EpoxyModel id(CharSequence charSequence, long l) {
      super.id(charSequence, l);
      return this;
   }

   @Override
   public final EpoxyModel hide() {
      super.hide();
      return this;
   }

   @Override
   public final EpoxyModel layout(int layoutRes) {
      super.layout(layoutRes);
      return this;
   }

   @Override
   public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      super.spanSizeOverride(spanSizeOverride);
      return this;
   }

   /**
    * Delegates to id(CharSequence), so the key becomes the model id.
    */
   public final LibraryItemModelBuilder setModelId(CharSequence modelId) {
      super.id(modelId);
      return this;
   }

   /**
    * In a 3-span grid the lambda returns 3 whatever the position or item count.
    */
   public final LibraryItemModelBuilder setFullSpan() {
      // Spans the full row.
      super.spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount);
      return this;
   }
}
