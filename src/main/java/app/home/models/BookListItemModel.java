/*
 * Describes one full-width book row for an Epoxy list. Chained setters collect a book, a store
 * recommendation, sensor data, a position and three callbacks, and binding copies them onto a
 * BookListItem view. Setters record the required fields in requiredFlags and call onMutation, and
 * addTo refuses the model unless book, sensorData and recommend were all set. A bind runs in
 * order: pre-bind validation, the field copy (full, or diffed against the previously bound model),
 * then post-bind, which validates again and calls the view's own bind. Visibility state changes
 * invoke the view's visible and full-visible listeners, each with the view's sensor data.
 */
package app.home.models;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import group.video.common.ui.home.epoxy_models.BookListItem;
import app.home.ItemSensorData;
import kotlin.Unit;
import app.model.Book;
import app.model.StoreRecommend;
import util.HashUtils;

import java.util.BitSet;

public final class BookListItemModel extends EpoxyModel implements GeneratedModel, BookListItemModelBuilder {
    public Book book;
    public StoreRecommend recommend;
    public ItemSensorData sensorData;
    /**
     * Bit 0 is set by setBook, bit 1 by setRecommend and bit 2 by setSensorData; addTo reads these
     * bits, and reset clears them.
     */
    public final BitSet requiredFlags = new BitSet(7);
    /**
     * It takes part in equals, hashCode and toString, but neither bind path copies it onto the
     * view.
     */
    public int realPos = 0;
    /**
     * The view invokes this with TRUE for visibility state 5 and FALSE for state 6 (see
     * onVisibilityStateChanged), passing its sensor data.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = null;
    /**
     * The view invokes this with TRUE for visibility state 4 and FALSE for state 3, passing its
     * sensor data.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = null;
    public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener = null;

    /**
     * Like every setter here, it calls onMutation before writing, so Epoxy's validation can catch
     * changes made after the model was added to a controller. This listener is optional and sets
     * no required flag.
     */
    public final BookListItemModelBuilder setVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
        onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    /**
     * The required fields are checked after the model has been added, in the order book,
     * sensorData, recommend, so only the first missing one is reported. For example, a model with
     * only setBook called fails with the sensorData message.
     */
    @Override
    public final void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!requiredFlags.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        } else if (!requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    /**
     * The untyped entry point casts to BookListItem and delegates to the typed full bind, which
     * copies every field.
     */
    @Override
    public final void bind(Object obj) {
        bind((BookListItem) obj);
    }

    /**
     * The view is created in code instead of being inflated: -1 and -2 are MATCH_PARENT and
     * WRAP_CONTENT, so the row fills the parent's width and wraps its content's height.
     */
    @Override
    public final View buildView(ViewGroup viewGroup) {
        View bookListItem = new BookListItem(viewGroup.getContext());
        bookListItem.setLayoutParams(new MarginLayoutParams(-1, -2));
        return bookListItem;
    }

    /**
     * This runs after the field copy, so the view's own bind() sees the book, recommend,
     * sensorData and listeners already in place. It first checks that the model was not mutated
     * while binding.
     */
    @Override
    public final void handlePostBind(Object obj, int position) {
        BookListItem bookListItem = (BookListItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        bookListItem.bind();
    }

    /**
     * The three callbacks are compared only by whether they are set. Two models holding different
     * non-null lambdas are therefore equal, as long as book, recommend, sensorData and realPos
     * match.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BookListItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        BookListItemModel bookListItemModel = (BookListItemModel) obj;
        bookListItemModel.getClass();
        // Each object field is null-safe: both null counts as equal, one null counts as unequal,
        // and otherwise the field's equals decides.
        if (book != null ? !book.equals(bookListItemModel.book) : bookListItemModel.book != null) {
            return false;
        }
        if (recommend != null ? !recommend.equals(bookListItemModel.recommend) : bookListItemModel.recommend != null) {
            return false;
        }
        if (sensorData != null ? !sensorData.equals(bookListItemModel.sensorData) : bookListItemModel.sensorData != null) {
            return false;
        }
        if (realPos != bookListItemModel.realPos) {
            return false;
        }
        boolean thisNull;
        boolean otherNull;
        if (visibleChangeListener == null) {
            thisNull = true;
        } else {
            thisNull = false;
        }
        if (bookListItemModel.visibleChangeListener == null) {
            otherNull = true;
        } else {
            otherNull = false;
        }
        if (thisNull != otherNull) {
            return false;
        }
        if (fullVisibleChangeListener == null) {
            thisNull = true;
        } else {
            thisNull = false;
        }
        if (bookListItemModel.fullVisibleChangeListener == null) {
            otherNull = true;
        } else {
            otherNull = false;
        }
        if (thisNull != otherNull) {
            return false;
        }
        if (listener == null) {
            thisNull = true;
        } else {
            thisNull = false;
        }
        if (bookListItemModel.listener == null) {
            otherNull = true;
        } else {
            otherNull = false;
        }
        if (thisNull != otherNull) {
            result = false;
        }
        return result;
    }

    /**
     * The field hashes are folded in by multiplying by 31, and each callback adds only 1 or 0,
     * matching equals. Example: with HashUtils.combine(...) = c, all objects null and realPos 5, h
     * = ((c*31)*31)*31 + 5. With only listener set, the result is ((h*31)*31)*31 + 1.
     */
    @Override
    public final int hashCode() {
        int i;
        int hashCode = ((((HashUtils.combine(super.hashCode(), 31, 0, 31, 0, 31, 0, 31, 0, 31) + (book != null ? book.hashCode() : 0)) * 31 + (recommend != null ? recommend.hashCode() : 0)) * 31 + (sensorData != null ? sensorData.hashCode() : 0)) * 31) + realPos;
        int visibleBit = visibleChangeListener != null ? 1 : 0;
        if (fullVisibleChangeListener != null) {
            i = 1;
        } else {
            i = 0;
        }
        return ((((visibleBit + (hashCode * 31)) * 31) + i) * 31) + (listener != null ? 1 : 0);
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * This only validates that the model did not change between being added and being bound.
     * Nothing is written to the view.
     */
    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object obj, int position) {
        BookListItem bookListItem = (BookListItem) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        BookListItem bookListItem = (BookListItem) obj;
        String bookName = bookListItem.getBook().getName();
        int bookId = bookListItem.getBook().getId();
        System.identityHashCode(bookListItem);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, bookListItem);
    }

    /**
     * Only states 3 to 6 reach a listener: 3 and 4 fire the full-visible listener with FALSE and
     * TRUE, 5 and 6 fire the visible listener with TRUE and FALSE. The listeners are read from the
     * view, not from this model, so they are whatever the last bind or unbind left there.
     */
    @Override
    public final void onVisibilityStateChanged(int scrolling, Object obj) {
        BookListItem bookListItem = (BookListItem) obj;
        bookListItem.getClass();
        String bookName;
        int bookId;
        Function2 changeListener;
        switch (scrolling) {
            case 0:
                bookName = bookListItem.getBook().getName();
                bookId = bookListItem.getBook().getId();
                break;
            case 1:
                bookName = bookListItem.getBook().getName();
                bookId = bookListItem.getBook().getId();
                break;
            case 2:
                bookName = bookListItem.getBook().getName();
                bookId = bookListItem.getBook().getId();
                break;
            case 3:
                changeListener = bookListItem.getFullVisibleChangeListener();
                if (changeListener != null) {
                    changeListener.invoke(Boolean.FALSE, bookListItem.getSensorData());
                }
                bookName = bookListItem.getBook().getName();
                bookId = bookListItem.getBook().getId();
                break;
            case 4:
                changeListener = bookListItem.getFullVisibleChangeListener();
                if (changeListener != null) {
                    changeListener.invoke(Boolean.TRUE, bookListItem.getSensorData());
                }
                bookName = bookListItem.getBook().getName();
                bookId = bookListItem.getBook().getId();
                break;
            case 5:
                changeListener = bookListItem.getVisibleChangeListener();
                if (changeListener != null) {
                    changeListener.invoke(Boolean.TRUE, bookListItem.getSensorData());
                }
                bookName = bookListItem.getBook().getName();
                bookId = bookListItem.getBook().getId();
                break;
            case 6:
                changeListener = bookListItem.getVisibleChangeListener();
                if (changeListener != null) {
                    changeListener.invoke(Boolean.FALSE, bookListItem.getSensorData());
                }
                bookName = bookListItem.getBook().getName();
                bookId = bookListItem.getBook().getId();
                break;
            // Any state outside 0 to 6 skips straight to the superclass call.
            default:
                break;
        }
        // Every state, handled or not, is still forwarded to the superclass.
        super.onVisibilityStateChanged(scrolling, bookListItem);
    }

    /**
     * This returns the instance to its unset state: the required flags are cleared, so a reused
     * model has to have book, recommend and sensorData set again before addTo passes.
     */
    @Override
    public final EpoxyModel reset() {
        requiredFlags.clear();
        book = null;
        recommend = null;
        sensorData = null;
        realPos = 0;
        visibleChangeListener = null;
        fullVisibleChangeListener = null;
        listener = null;
        super.reset();
        return this;
    }

    /**
     * The full bind pushes every field except realPos onto the view, whatever the view held
     * before. The listeners go through setters, while book, sensorData and recommend are assigned
     * to the view's fields directly.
     */
    public final void bind(BookListItem bookListItem) {
        super.bind(bookListItem);
        bookListItem.setVisibleChangeListener(visibleChangeListener);
        bookListItem.setFullVisibleChangeListener(fullVisibleChangeListener);
        bookListItem.book = book;
        bookListItem.sensorData = sensorData;
        bookListItem.setListener(listener);
        bookListItem.recommend = recommend;
    }

    @Override
    public final EpoxyModel show() {
        super.show();
        return this;
    }

    /**
     * Book is required, but null is accepted here and still marks the field as set.
     */
    public final BookListItemModelBuilder setBook(Book book) {
        requiredFlags.set(0);
        onMutation();
        this.book = book;
        return this;
    }

    /**
     * realPos is printed here, but the listeners are left out.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BookListItemModel_{book_Book=");
        builder.append(book);
        builder.append(", recommend_StoreRecommend=");
        builder.append(recommend);
        builder.append(", sensorData_ItemSensorData=");
        builder.append(sensorData);
        builder.append(", realPos_Int=");
        builder.append(realPos);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    public final BookListItemModelBuilder setFullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener) {
        onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    /**
     * Only the three callbacks are cleared from the view. Its book, sensorData and recommend stay
     * as they were until the next bind overwrites them.
     */
    @Override
    public final void unbind(Object obj) {
        BookListItem bookListItem = (BookListItem) obj;
        super.unbind(bookListItem);
        bookListItem.setVisibleChangeListener(null);
        bookListItem.setFullVisibleChangeListener(null);
        bookListItem.setListener(null);
    }

    /**
     * This is the click-style callback, receiving book, recommend, a string and sensor data. It is
     * optional.
     */
    public final BookListItemModelBuilder setListener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    /**
     * This is optional with a default of 0. A change affects equality and hashing only.
     */
    public final BookListItemModelBuilder setRealPos(int realPos) {
        onMutation();
        this.realPos = realPos;
        return this;
    }

    /**
     * Unlike setBook and setSensorData, this rejects null before setting the flag. A failed call
     * therefore leaves bit 1 unset and the model unchanged.
     */
    public final BookListItemModelBuilder setRecommend(StoreRecommend storeRecommend) {
        if (storeRecommend == null) {
            throw new IllegalArgumentException("recommend cannot be null");
        }
        requiredFlags.set(1);
        onMutation();
        recommend = storeRecommend;
        return this;
    }

    /**
     * This is required, but null is accepted and still counts as set.
     */
    public final BookListItemModelBuilder setSensorData(ItemSensorData sensorData) {
        requiredFlags.set(2);
        onMutation();
        this.sensorData = sensorData;
        return this;
    }

    /**
     * The diffed bind writes to the view only the fields that differ from the previously bound
     * model. If that model is of another type, it falls back to the full bind.
     */
    @Override
    public final void bind(Object obj, EpoxyModel previouslyBoundModel) {
        BookListItem bookListItem = (BookListItem) obj;
        if (!(previouslyBoundModel instanceof BookListItemModel)) {
            bind(bookListItem);
            return;
        }
        BookListItemModel bookListItemModel = (BookListItemModel) previouslyBoundModel;
        super.bind(bookListItem);
        // A listener is pushed again only when its null-ness differs from the previous model's.
        // Swapping one non-null lambda for another leaves the view's listener as it was, which is
        // consistent with equals.
        Function2 visibleListener = visibleChangeListener;
        boolean visibleNull = visibleListener == null;
        Object otherVisibleListener = bookListItemModel.visibleChangeListener;
        if (visibleNull != (otherVisibleListener == null)) {
            bookListItem.setVisibleChangeListener(visibleListener);
        }
        Function2 fullListener = fullVisibleChangeListener;
        boolean fullNull = fullListener == null;
        Object otherFullListener = bookListItemModel.fullVisibleChangeListener;
        if (fullNull != (otherFullListener == null)) {
            bookListItem.setFullVisibleChangeListener(fullListener);
        }
        Book book = this.book;
        // For example, a previous book equal to this one leaves bookListItem.book untouched; a
        // changed book, or null versus non-null, overwrites it.
        if (book != null ? !book.equals(bookListItemModel.book) : bookListItemModel.book != null) {
            bookListItem.book = this.book;
        }
        ItemSensorData sensorData = this.sensorData;
        if (sensorData != null ? !sensorData.equals(bookListItemModel.sensorData) : bookListItemModel.sensorData != null) {
            bookListItem.sensorData = this.sensorData;
        }
        Function4 bookListener = listener;
        if ((bookListener == null) != (bookListItemModel.listener == null)) {
            bookListItem.setListener(bookListener);
        }
        StoreRecommend recommend = this.recommend;
        if (recommend != null ? !recommend.equals(bookListItemModel.recommend) : bookListItemModel.recommend != null) {
            bookListItem.recommend = this.recommend;
        }
        if (realPos != bookListItemModel.realPos) {
            bookListItem.getClass();
        }
    }

    @Override
    public final EpoxyModel id(Number[] ids) {
        super.id(ids);
        return this;
    }

    @Override
    public final EpoxyModel show(boolean show) {
        super.show(show);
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
    public final EpoxyModel id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    /**
     * This is the builder-typed variant of spanSizeOverride, so chains stay on
     * BookListItemModelBuilder.
     */
    public final BookListItemModelBuilder withSpanSizeOverride(SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }

    /**
     * Layouts are refused because buildView creates the view in code; layout(int) below throws for
     * the same reason.
     */
    @Override
    public final int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * The row always takes the whole row of a grid. For example, in a 3-span grid this returns 3.
     */
    @Override
    public final int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public final int getViewType() {
        return 0;
    }

    @Override
    public final EpoxyModel hide() {
        super.hide();
        return this;
    }

    @Override
    public final EpoxyModel layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    /**
     * This is the builder-typed counterpart of id(CharSequence), for chaining on
     * BookListItemModelBuilder.
     */
    public final BookListItemModelBuilder withId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public final EpoxyModel spanSizeOverride(SpanSizeOverrideCallback callback) {
        super.spanSizeOverride(callback);
        return this;
    }
}
