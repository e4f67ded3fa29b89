/*
 * Epoxy model that builds a GarleFenListItem in code and copies a book, its sensor data and three
 * optional callbacks onto it. The setters record book and sensorData in requiredFlags and call
 * onMutation. addTo rejects a model that is missing either value, and handlePreBind and
 * handlePostBind check that the state has not changed since the add. Binding pushes the fields to
 * the view. When the previous model is of this type, only the fields that differ are pushed, and
 * handlePostBind then calls bindView. Book and sensorData are compared by value, but listeners
 * only by whether they are null.
 */
package app.garlefen;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.Unit;

import group.video.common.ui.home.more.GarleFenListItem;

import app.home.ItemSensorData;

import java.util.BitSet;
import java.util.Objects;

import app.model.Book;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import util.HashUtils;

/**
 * Epoxy model for a GarleFenListItem built in code. Book and sensorData must be set before adding;
 * the three listeners are optional.
 */
public final class GarleFenItemModel extends EpoxyModel implements GeneratedModel, GarleFenItemModelBuilder {
    /**
     * Bit 0 means setBook was called and bit 1 means setSensorData was called. Passing null still
     * sets the bit. Only these two bits are read, in addTo, and reset clears them.
     */
    public final BitSet requiredFlags;
    /**
     * The three listeners are handed to the view as given. equals, hashCode and the diff bind look
     * only at whether each one is null.
     */
    public Function2<? super Book, ? super ItemSensorData, Unit> listener;
    public Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> visibilityListener;
    public Function1<? super String, Unit> itemClickListener;
    public Book book;
    public ItemSensorData sensorData;

    public GarleFenItemModel() {

        this.requiredFlags = new BitSet(6);


        this.listener = null;


        this.visibilityListener = null;


        this.itemClickListener = null;
    }

    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);

        // These checks run after super.addTo and addWithDebugValidation. So a model missing book
        // or sensorData has already been passed to the controller when the IllegalStateException
        // is thrown.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }

        if (!this.requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
    }

    @Override
    public final View buildView(ViewGroup parent) {
        View view = new GarleFenListItem(parent.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the item fills the parent's width and
        // takes whatever height it measures.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return view;
    }

    @Override
    public final void handlePostBind(Object obj, int position) {
        // bindView runs after bind has pushed every property, and only if the model was not
        // changed during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ((GarleFenListItem) obj).bindView();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {

            return true;
        }
        if (!(obj instanceof GarleFenItemModel)) {

            return false;
        }
        if (!super.equals(obj)) {

            return false;
        }
        GarleFenItemModel garleFenItemModel = (GarleFenItemModel) obj;
        Objects.requireNonNull(garleFenItemModel);

        if (this.book != null ? !this.book.equals(garleFenItemModel.book) : garleFenItemModel.book != null) {

            return false;
        }

        if (this.sensorData != null ? !this.sensorData.equals(garleFenItemModel.sensorData) : garleFenItemModel.sensorData != null) {

            return false;
        }

        // A listener counts only as set or unset. Two models holding different non-null lambdas
        // compare equal, so replacing one callback with another does not by itself mark the item
        // as changed.
        if ((this.listener == null ? 1 : 0) != (garleFenItemModel.listener == null ? 1 : 0)) {

            return false;
        }

        if ((this.visibilityListener == null ? 1 : 0) != (garleFenItemModel.visibilityListener == null ? 1 : 0)) {

            return false;
        }


        return (this.itemClickListener == null ? 1 : 0) == (garleFenItemModel.itemClickListener == null ? 1 : 0);
    }

    @Override
    public final int hashCode() {
        // The seed folds in the superclass hash. Each following step multiplies by 31 and adds the
        // next part: the book's hash, the sensorData's hash, then 1 or 0 for each listener. These
        // are the same fields equals checks.
        int combine = HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31);
        int hashCode = (combine + (this.book != null ? this.book.hashCode() : 0)) * 31;
        int hashCode2 = (hashCode + (this.sensorData != null ? this.sensorData.hashCode() : 0)) * 31;
        return ((((((hashCode2 + 0) * 31) + (this.listener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31)
                + (this.itemClickListener != null ? 1 : 0);

    }

    /**
     * The id, show and hide overloads call the superclass and return this so that calls can be
     * chained.
     */
    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int position) {
        // Fails with this message if the model's state differs from what it was when it was added
        // to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewHeight, int totalViewWidth, Object viewObject) {
        GarleFenListItem view = (GarleFenListItem) viewObject;
        String bookName = view.getBook().getName();
        System.identityHashCode(view);


        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, view);
    }

    @Override
    public final void onVisibilityStateChanged(int visibilityState, Object viewObject) {
        // The visibility callback is read back from the view, not from this model, so it is
        // whatever the last bind put there.
        GarleFenListItem view = (GarleFenListItem) viewObject;
        Objects.requireNonNull(view);
        switch (visibilityState) {
            case 0: {


                String bookName = view.getBook().getName();
                break;
            }
            case 1: {


                String bookName = view.getBook().getName();
                break;
            }
            case 2: {


                String bookName = view.getBook().getName();
                break;
            }
            case 3: {


                String bookName = view.getBook().getName();
                break;
            }
            case 4: {


                String bookName = view.getBook().getName();
                break;
            }
            case 5: {


                // State 5 reports true and state 6 reports false, each with the view's current
                // book and sensorData. No other state calls the listener.
                Function3 visibleListener = view.getVisibleChangeListener();
                if (visibleListener != null) {

                    visibleListener.invoke(Boolean.TRUE, view.getBook(), view.getSensorData());
                }

                String bookName = view.getBook().getName();
                break;
            }
            case 6: {


                Function3 visibleListener = view.getVisibleChangeListener();
                if (visibleListener != null) {

                    visibleListener.invoke(Boolean.FALSE, view.getBook(), view.getSensorData());
                }

                String bookName = view.getBook().getName();
                break;
            }
            default:

                break;
        }
        // The superclass call runs for every state, after any listener call.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public final EpoxyModel reset() {
        // Returns the model to its just-constructed state. Clearing the flags means book and
        // sensorData must be set again before the next addTo.
        this.requiredFlags.clear();
        this.book = null;
        this.sensorData = null;
        this.listener = null;
        this.visibilityListener = null;
        this.itemClickListener = null;
        super.reset();
        return this;
    }


    /**
     * A full bind copies all five fields, nulls included, so a recycled view keeps nothing from an
     * earlier item. bindView is not called here; handlePostBind calls it after binding finishes.
     */
    public final void bind(GarleFenListItem view) {
        super.bind(view);
        view.setMFlItemClick(this.itemClickListener);
        view.setVisibleChangeListener(this.visibilityListener);
        view.book = this.book;
        view.sensorData = this.sensorData;
        view.setListener(this.listener);
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    /**
     * onMutation runs before the field is written, so Epoxy's mutation check happens while the old
     * value is still in place. Any value, including null, meets the requirement addTo checks.
     */
    public final GarleFenItemModelBuilder setBook(Book book) {
        this.requiredFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("GarleFenListItemModel_{book_Book=");
        builder.append(this.book);
        builder.append(", sensorData_ItemSensorData=");
        builder.append(this.sensorData);
        builder.append(", realPos_Int=");
        // realPos is always printed as 0; this model has no field by that name.
        builder.append(0);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }


    /**
     * Passes null to the three listener setters. Book and sensorData stay on the view until the
     * next bind replaces them.
     */
    public final void unbind(GarleFenListItem view) {
        super.unbind(view);
        view.setListener(null);
        view.setVisibleChangeListener(null);
        view.setMFlItemClick(null);
    }

    public final GarleFenItemModelBuilder setListener(Function2<? super Book, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    public final GarleFenItemModelBuilder setItemClickListener(Function1<? super String, Unit> itemClickListener) {
        onMutation();
        this.itemClickListener = itemClickListener;
        return this;
    }

    public final GarleFenItemModelBuilder setSensorData(ItemSensorData sensorData) {
        this.requiredFlags.set(1);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    public final GarleFenItemModelBuilder setVisibilityListener(Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    /**
     * With a previous model of this type, only the fields that changed are pushed to the view. Any
     * other kind of previous model falls back to the full bind.
     */
    public final void bind(GarleFenListItem view, EpoxyModel previousModel) {
        if (!(previousModel instanceof GarleFenItemModel)) {
            bind(view);
            return;
        }
        GarleFenItemModel garleFenItemModel = (GarleFenItemModel) previousModel;
        super.bind(view);
        Function1<? super String, Unit> itemClickListener = this.itemClickListener;
        // As in equals, a listener is set again only when it goes from null to non-null or back. A
        // new non-null lambda replacing an old non-null one is not pushed here.
        if ((itemClickListener == null ? 1 : 0) != (garleFenItemModel.itemClickListener == null ? 1 : 0)) {
            view.setMFlItemClick(itemClickListener);
        }
        Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> visibilityListener = this.visibilityListener;
        if ((visibilityListener == null ? 1 : 0) != (garleFenItemModel.visibilityListener == null ? 1 : 0)) {
            view.setVisibleChangeListener(visibilityListener);
        }
        Book book = this.book;
        // Book and sensorData are compared with equals, so an equal but distinct instance leaves
        // the view's current object in place.
        if (book != null ? !book.equals(garleFenItemModel.book) : garleFenItemModel.book != null) {
            view.book = this.book;
        }
        ItemSensorData itemSensorData = this.sensorData;
        if (itemSensorData != null ? !itemSensorData.equals(garleFenItemModel.sensorData) : garleFenItemModel.sensorData != null) {
            view.sensorData = this.sensorData;
        }
        Function2<? super Book, ? super ItemSensorData, Unit> listener = this.listener;
        if ((listener == null ? 1 : 0) != (garleFenItemModel.listener == null ? 1 : 0)) {
            view.setListener(listener);
        }
    }

    @Override
    public final int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource; both getDefaultLayout and
        // layout throw.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the item take a whole row in a grid.
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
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
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public final EpoxyModel spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * These untyped overloads cast to GarleFenListItem, so any other view throws
     * ClassCastException.
     */
    @Override
    public final void bind(Object obj, EpoxyModel previousModel) {
        bind((GarleFenListItem) obj, previousModel);
    }

    @Override
    public final void bind(Object obj) {
        bind((GarleFenListItem) obj);
    }

    @Override
    public final void unbind(Object obj) {
        unbind((GarleFenListItem) obj);
    }

    /**
     * These mirror id and spanSizeOverride but return the builder interface type.
     */
    public final GarleFenItemModelBuilder withId(CharSequence key) {
        super.id(key);
        return this;
    }

    public final GarleFenItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

}
