/*
 * Builds the placeholder shown when the library has nothing in it. The model holds a single
 * no-argument click callback, set by a chained builder call before the model is added to a
 * controller. libraryEmpty assigns a constant string id, and fullSpan stretches it across the
 * grid. equals and hashCode cover the callback, which Epoxy relies on both for diffing and for the
 * checks before and after bind that the model was not changed after addTo.
 */
package app.ui.epoxy;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.HashUtils;

public final class LibraryEmptyModel extends EmptyLibraryModel implements GeneratedModel<EmptyLibraryModel.EmptyLibraryHolder>, LibraryEmptyModelBuilder {

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        // Keeps the state taken at add time so handlePreBind and handlePostBind can detect a later
        // change.
        addWithDebugValidation(modelCollector);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePostBind(EmptyLibraryModel.EmptyLibraryHolder view, int position) {
        // Fails the bind if the bind method itself altered this model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel id(CharSequence key) {
        // Every id overload forwards to the base id and returns this, so a chain stays on the same
        // model.
        super.id(key);
        return this;
    }

    @Override // app.ui.epoxy.LibraryEmptyModelBuilder
    public final LibraryEmptyModelBuilder libraryEmpty() {
        // A constant id lets diffing treat the empty state from one build as the same item in the
        // next, instead of removing and re-adding it.
        super.id("library_library_empty");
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
     * The lambda returns totalSpanCount regardless of position or item count. In a 4-span grid the
     * placeholder spans all 4 columns.
     */
    @Override // app.ui.epoxy.LibraryEmptyModelBuilder
    public final LibraryEmptyModelBuilder fullSpan() {
        // A fixed span, not one supplied by the caller.
        super.spanSizeOverride((totalSpanCount, position, itemCount) -> totalSpanCount);
        return this;
    }

    @Override // app.ui.epoxy.LibraryEmptyModelBuilder
    public final LibraryEmptyModelBuilder setCallback(Function0<Unit> setCallback) {
        // Calling onMutation before the assignment lets Epoxy reject the change once the model is
        // in a controller.
        onMutation();
        // The callback feeds equals, so supplying a fresh lambda each build marks the model
        // changed and forces a rebind, unless that lambda defines equals.
        this.onClick = setCallback;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final EpoxyModel reset() {
        // Clears the callback before the base reset, which restores the shared model state.
        onClick = null;
        super.reset();
        return this;
    }

    // Visibility
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityStateChanged(int visibilityState, EmptyLibraryModel.EmptyLibraryHolder view) {
        super.onVisibilityStateChanged(visibilityState, view);
    }

    // Visibility
    @Override // com.airbnb.epoxy.EpoxyModel
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                          int visibleHeight, int visibleWidth, EmptyLibraryModel.EmptyLibraryHolder view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final void unbind(EmptyLibraryModel.EmptyLibraryHolder holder) {
        super.unbind(holder);
    }

    // region Overrides

    @Override // com.airbnb.epoxy.EpoxyModel
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof LibraryEmptyModel)) return false;
        // Base fields are compared first, then the callback, and two nulls are treated as equal.
        if (!super.equals(o)) return false;
        LibraryEmptyModel that = (LibraryEmptyModel) o;
        return onClick != null ? onClick.equals(that.onClick) : that.onClick == null;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final int hashCode() {
        // HashUtils.combine is applied to the base hash, and the callback's hash, or 0 for null,
        // is added on top. A new field must be added here too or bind-time checks will miss its
        // changes.
        int result = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        result = result + (onClick != null ? onClick.hashCode() : 0);
        return result;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public final String toString() {
        // Prints no fields, so the callback is omitted.
        return "LibraryEmptyModel_{" +
                "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public final void handlePreBind(EpoxyViewHolder holder, EmptyLibraryModel.EmptyLibraryHolder view, int position) {
        // Before binding, compares the current hash with the one taken in addTo and throws with
        // this message on a mismatch.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
    // endregion
}
