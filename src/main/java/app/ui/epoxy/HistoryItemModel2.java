/*
 * Builds one history row for an Epoxy list. A controller sets the read-log entry, its list
 * position and a click listener through chained builder calls, gives the model an id, then adds
 * it. On add the model's state is recorded, and that state is checked again before and after each
 * bind, so every setter must run before addTo. The three fields set here are also the ones equals
 * and hashCode fold in, so diffing and the bind-time check both see them.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Unit;
import util.HashUtils;
import app.model.ReadLogItem;
import kotlin.jvm.functions.Function1;

public final class HistoryItemModel2 extends HistoryItemModel implements GeneratedModel<HistoryItemModel.HistoryItemHolder>, HistoryItemModelBuilder {

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // addWithDebugValidation records the state at this moment. handlePreBind and
        // handlePostBind compare against it, so changing a field after this point makes the bind
        // fail with the matching message.
        addWithDebugValidation(modelCollector);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(HistoryItemModel.HistoryItemHolder view, int position) {
        // Runs after binding. A bind method that writes to this model changes its hashCode and
        // trips this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override // app.ui.epoxy.HistoryItemModelBuilder
    public final HistoryItemModelBuilder withSequenceId(CharSequence key) {
        // Sets the same id as id(key) but returns the builder type, so history, setRealPosition
        // and setListener can follow in one chain.
        super.id(key);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence key, CharSequence[] otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel show(boolean shouldShow) {
        super.show(shouldShow);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel layout(int layoutRes) {
        super.layout(layoutRes);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
        super.spanSizeOverride(spanSizeOverride);
        return this;
    }
    /**
     * The callback ignores position and item count and returns the whole span count. With 3 spans
     * the row takes all 3 and sits alone on its line.
     */
    @Override // app.ui.epoxy.HistoryItemModelBuilder
    public final HistoryItemModelBuilder fullSpan() {
        // The full span count, not one supplied by the caller.
        super.spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount);
        return this;
    }

    @Override // app.ui.epoxy.HistoryItemModelBuilder
    public final HistoryItemModelBuilder history(ReadLogItem history) {
        // onMutation runs before the field changes so that Epoxy can reject the write once the
        // model has been added to a controller.
        onMutation();
        this.history = history;
        return this;
    }

    @Override // app.ui.epoxy.HistoryItemModelBuilder
    public final HistoryItemModelBuilder setRealPosition(int realPosition) {
        onMutation();
        // Stored in the field position, which toString prints as realPosition.
        this.position = realPosition;
        return this;
    }

    @Override // app.ui.epoxy.HistoryItemModelBuilder
    public final HistoryItemModelBuilder setListener(Function1<? super ReadLogItem, Unit> listener) {
        onMutation();
        // The listener takes part in equals. Passing a new function object on each build makes the
        // model unequal to the previous one, unless that function defines its own equals, and
        // Epoxy then rebinds the row.
        this.onItemClick = listener;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityStateChanged(int visibilityState, HistoryItemModel.HistoryItemHolder view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HistoryItemModel.HistoryItemHolder view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel reset() {
        // Clears the three builder fields to null, 0 and null before the base reset clears the
        // shared model state.
        history = null;
        position = 0;
        onItemClick = null;
        super.reset();
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(HistoryItemModel.HistoryItemHolder holder) {
        super.unbind(holder);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HistoryItemModel2)) return false;
        // Base equality is checked first. Then history is compared by its own equals, position by
        // value and the listener by its equals, and two nulls count as equal.
        if (!super.equals(o)) return false;
        HistoryItemModel2 that = (HistoryItemModel2) o;
        if (history != null ? !history.equals(that.history) : that.history != null) return false;
        if (position != that.position) return false;
        return onItemClick != null ? onItemClick.equals(that.onItemClick) : that.onItemClick == null;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // Starts from the base hash passed through HashUtils.combine. History is then added
        // without a multiplier, and position and listener each with a factor of 31. A field left
        // out here escapes the bind-time change check.
        int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (history != null ? history.hashCode() : 0);
        result = 31 * result + position;
        result = 31 * result + (onItemClick != null ? onItemClick.hashCode() : 0);
        return result;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        // Prints history and position but not the listener.
        return "HistoryItemModel_{" +
                "history=" + history +
                ", realPosition=" + position +
                "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, HistoryItemModel.HistoryItemHolder view, int position) {
        // Runs before binding and fails if any field changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
