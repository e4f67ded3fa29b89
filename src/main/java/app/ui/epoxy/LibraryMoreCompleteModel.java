/*
 * Epoxy model with no fields of its own, built on LoadMoreCompletedModel and bound to a plain
 * View, that adds builder methods and Epoxy's mutation checks. Its bind hooks call
 * validateStateHasNotChangedSinceAdded, and its id, show, hide and layout overrides return this so
 * the calls can be chained. Because it adds no state, equality and hashing depend only on the
 * class and the superclass.
 */
package app.ui.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import app.home.models.LoadMoreCompletedModel;

import java.util.Objects;

public final class LibraryMoreCompleteModel extends LoadMoreCompletedModel implements GeneratedModel<View>, MoreCompleteModelBuilder {
   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      this.addWithDebugValidation(controller);
   }

   /**
    * Epoxy calls this after bind; a change during binding is reported with this message.
    */
   @Override
   public final void handlePostBind(View holder, int position) {
      View view = holder;
      this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof LibraryMoreCompleteModel)) {
         return false;
      } else if (!super.equals(o)) {
         return false;
      } else {
         Objects.requireNonNull((LibraryMoreCompleteModel) o);
         return true;
      }
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }

   @Override
   public final void handlePreBind(EpoxyViewHolder viewHolder, View holder, int position) {
      // Runs before bind and catches changes made after the model was added.
      View view = holder;
      this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, View holder) {
      View view = holder;
      super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
   }

   @Override
   public final void onVisibilityStateChanged(int visibilityState, View holder) {
      View view = holder;
      super.onVisibilityStateChanged(visibilityState, view);
   }

   @Override
   public final EpoxyModel show() {
      super.show();
      return this;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("LibraryMoreCompleteModel_{}");
      builder.append(super.toString());
      return builder.toString();
   }

   @Override
   public final void unbind(View holder) {
      View view = holder;
      super.unbind(view);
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
   public final MoreCompleteModelBuilder setId(CharSequence id) {
      super.id(id);
      return this;
   }

   @Override
   public final int hashCode() {
      // Four empty field slots each multiply by 31 and add 0, so the result is super.hashCode()
      // times 923521 (31 to the 4th), wrapping on int overflow; a superclass hash of 2 gives
      // 1847042.
      return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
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
   public final EpoxyModel reset() {
      // Nothing of its own to clear, so only the superclass state is reset.
      super.reset();
      return this;
   }

   public final MoreCompleteModelBuilder setFullSpan() {
      // Full-row span.
      super.spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount);
      return this;
   }

   @Override
   public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
      super.spanSizeOverride(spanSizeOverride);
      return this;
   }
}
