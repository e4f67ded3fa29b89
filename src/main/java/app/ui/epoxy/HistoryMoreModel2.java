/*
 * Builds the "more" entry at the end of a history section. Its only state is a no-argument click
 * callback, set through a chained builder call before the model is added to a controller.
 * libraryHistoryMore gives it a constant string id, and fullSpan makes it fill a whole grid row.
 * The callback is part of equals and hashCode, which Epoxy uses to diff models and to check at
 * bind time that nothing changed after addTo.
 */
package app.ui.epoxy;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.HashUtils;

public final class HistoryMoreModel2 extends HistoryMoreModel implements GeneratedModel<View>, HistoryMoreModelBuilder {

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Records the state at add time. handlePreBind and handlePostBind throw if the hash
        // differs later.
        addWithDebugValidation(modelCollector);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(View view, int position) {
        // Catches a bind method that changes this model while binding it.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence key) {
        // The id overloads all delegate to the base id and return this to keep a chain going.
        super.id(key);
        return this;
    }

    @Override // app.ui.epoxy.HistoryMoreModelBuilder
    public final HistoryMoreModelBuilder libraryHistoryMore() {
        // A constant key gives this entry the same id on every build, so diffing matches it with
        // the previous build's entry. Two such entries in one build would share an id.
        super.id("library_history_more");
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence key,
                               CharSequence[] otherKeys) {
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
    public final EpoxyModel id(CharSequence key, long secondaryKey) {
        super.id(key, secondaryKey);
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
     * Returning totalSpanCount makes the entry as wide as the grid. With 2 spans it takes both, so
     * it always starts a new line.
     */
    @Override // app.ui.epoxy.HistoryMoreModelBuilder
    public final HistoryMoreModelBuilder fullSpan() {
        // The full span, not one supplied by the caller.
        super.spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount);
        return this;
    }

    @Override // app.ui.epoxy.HistoryMoreModelBuilder
    public final HistoryMoreModelBuilder setCallback(Function0<Unit> setCallback) {
        // onMutation comes before the write so Epoxy can refuse a change to a model already added
        // to a controller.
        onMutation();
        // Because equals compares this callback, a new lambda on each build counts as a change
        // unless it defines equals, and the entry is rebound.
        this.onClick = setCallback;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel reset() {
        // Clears the callback, then lets the base reset clear id and shared state.
        onClick = null;
        super.reset();
        return this;
    }

    // Visibility
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityStateChanged(int visibilityState, View view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    // Visibility
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                          int visibleHeight, int visibleWidth, View view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(View holder) {
        super.unbind(holder);
    }

    // region Overrides

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HistoryMoreModel2)) return false;
        // After base equality only the callback is compared. Null on both sides counts as equal.
        if (!super.equals(o)) return false;
        HistoryMoreModel2 that = (HistoryMoreModel2) o;
        return onClick != null ? onClick.equals(that.onClick) : that.onClick == null;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // The base hash goes through HashUtils.combine, then the callback's hash is added, or 0
        // when it is null.
        int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (onClick != null ? onClick.hashCode() : 0);
        return result;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        // Lists no fields, so the callback never shows up in logs.
        return "HistoryMoreModel_{" +
                "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, View view, int position) {
        // Runs before binding and throws with this message when the hash no longer matches the one
        // taken in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
    // endregion
}
