/*
 * Builds one full-width list row for an Epoxy RecyclerView list, showing a book. The row carries a
 * Book, a StoreRecommend, ItemSensorData, a position and three callbacks, and hands them to a
 * BookListLiteItem view built in code. A controller fills it through the chained setters; each
 * setter calls onMutation, and the three required values also mark a bit in setFlags that addTo
 * checks. On binding, the fields and callbacks are copied onto the view, either all at once or,
 * when the previous model is of this class, only those that differ; handlePostBind then calls the
 * view's own bind. Visibility state changes become calls on the view's visibility callbacks, and
 * unbind clears those callbacks again.
 */
package app.home.models;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import app.home.ItemSensorData;
import app.model.Book;
import app.model.StoreRecommend;
import group.video.common.ui.home.epoxy_models.BookListLiteItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import java.util.BitSet;
import java.util.Objects;

public final class BookListLiteItemModel
        extends EpoxyModel<BookListLiteItem>
        implements GeneratedModel<BookListLiteItem>, BookListLiteItemModelBuilder
{
    /**
     * Bit 0 marks book, bit 1 recommend and bit 2 sensorData as set; addTo reads these bits and
     * reset clears them.
     */
    public final BitSet setFlags = new BitSet(7);
    public Book book;
    public StoreRecommend recommend;
    public ItemSensorData sensorData;
    /**
     * realPos is never copied to the view; it only affects equals, hashCode and toString, so
     * changing it makes Epoxy treat the model as changed and rebind it.
     */
    public int realPos = 0;
    /**
     * The three callbacks default to null and may stay null; the view receives whatever value is
     * held here, including null.
     */
    public Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener = (Function2<Boolean, ItemSensorData, Unit>) null;
    public Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener = (Function2<Boolean, ItemSensorData, Unit>) null;
    public Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener = (Function4<Book, StoreRecommend, String, ItemSensorData, Unit>) null;

    @Override
    public void addTo(@NonNull EpoxyController epoxyController) {
        // Adds the model first, then throws IllegalStateException if setBook, setSensorData or
        // setRecommend has not been called since creation or the last reset; realPos and the
        // callbacks are optional.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
        if (!setFlags.get(0)) {
            throw new IllegalStateException("A value is required for book");
        }
        if (!setFlags.get(2)) {
            throw new IllegalStateException("A value is required for sensorData");
        }
        if (!setFlags.get(1)) {
            throw new IllegalStateException("A value is required for recommend");
        }
    }

    @Override
    public void unbind(@NonNull final BookListLiteItem object) {
        // Clearing the callbacks keeps a recycled view from invoking the lambdas of the model it
        // showed before; onVisibilityStateChanged reads them from the view, so it stays silent
        // until the next bind.
        super.unbind(object);
        object.setVisibleChangeListener(null);
        object.setFullVisibleChangeListener(null);
        object.setListener(null);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth, @NonNull BookListLiteItem view) {
        // Reads the name and id of the book held by the view, so the view must already have a
        // non-null book, then hands all measurements to the base class unchanged.
        final String bookName = view.getBook().getName();
        final int bookId = view.getBook().getId();
        final int identityHashCode = System.identityHashCode(view);
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
                visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, @NonNull BookListLiteItem view) {
        // Only states 3 to 6 call out. 3 and 4 report full visibility as false and true, and 5 and
        // 6 report visibility as true and false; 0, 1 and 2 call nothing. Listeners are read from
        // the view, so once unbind has nulled them no callback fires. Every branch calls
        // view.getBook().getName(), so getBook must not return null here.
        switch (visibilityState) {
            case 0: {
                final String bookName = view.getBook().getName();
                final int bookId = view.getBook().getId();
                break;
            }
            case 1: {
                final String bookName = view.getBook().getName();
                final int bookId = view.getBook().getId();
                break;
            }
            case 2: {
                final String bookName = view.getBook().getName();
                final int bookId = view.getBook().getId();
                break;
            }
            case 3: {
                if (view.getFullVisibleChangeListener() != null) {
                    view.getFullVisibleChangeListener().invoke(false, view.getSensorData());
                }
                final String bookName = view.getBook().getName();
                final int bookId = view.getBook().getId();
                break;
            }
            case 4: {
                if (view.getFullVisibleChangeListener() != null) {
                    view.getFullVisibleChangeListener().invoke(true, view.getSensorData());
                }
                final String bookName = view.getBook().getName();
                final int bookId = view.getBook().getId();
                break;
            }
            case 5: {
                if (view.getVisibleChangeListener() != null) {
                    view.getVisibleChangeListener().invoke(true, view.getSensorData());
                }
                final String bookName = view.getBook().getName();
                final int bookId = view.getBook().getId();
                break;
            }
            case 6: {
                if (view.getVisibleChangeListener() != null) {
                    view.getVisibleChangeListener().invoke(false, view.getSensorData());
                }
                final String bookName = view.getBook().getName();
                final int bookId = view.getBook().getId();
                break;
            }
        }
        // The base handling runs after any callback, so listeners see the state change first.
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void bind(@NonNull final BookListLiteItem object, @NonNull EpoxyModel<?> previousModel) {
        // A previous model of another class gives no baseline to compare against, so every field
        // is pushed through the full bind.
        if (!(previousModel instanceof BookListLiteItemModel)) {
            this.bind(object);
            return;
        }
        final BookListLiteItemModel that = (BookListLiteItemModel) previousModel;
        super.bind(object);
        // Callbacks are compared only by whether they are null, the same rule equals uses; when
        // both models hold a non-null callback the view keeps the one it already has.
        if ((null == this.visibleChangeListener) != (null == that.visibleChangeListener)) {
            object.setVisibleChangeListener(this.visibleChangeListener);
        }
        if ((null == this.fullVisibleChangeListener) != (null == that.fullVisibleChangeListener)) {
            object.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        }
        // Data fields are compared with equals and assigned only on a difference; for example, a
        // new book equal to the old one leaves the view's book object as it was.
        if ((book != null) ? !book.equals(that.book) : (that.book != null)) {
            object.book = this.book;
        }
        if ((sensorData != null) ? !sensorData.equals(that.sensorData) : (that.sensorData != null)) {
            object.sensorData = this.sensorData;
        }
        if ((null == this.listener) != (null == that.listener)) {
            object.setListener(this.listener);
        }
        if ((recommend != null) ? !recommend.equals(that.recommend) : (that.recommend != null)) {
            object.recommend = this.recommend;
        }
    }

    @Override
    public View buildView(@NonNull final ViewGroup parent) {
        // The view is built in code instead of from a layout resource, matching the parent's width
        // and wrapping its height.
        final BookListLiteItem view = new BookListLiteItem(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public void bind(@NonNull final BookListLiteItem object) {
        // Pushes every field and callback, including nulls, so a reused view carries nothing from
        // its earlier model.
        super.bind(object);
        object.setVisibleChangeListener(this.visibleChangeListener);
        object.setFullVisibleChangeListener(this.fullVisibleChangeListener);
        object.book = this.book;
        object.sensorData = this.sensorData;
        object.setListener(this.listener);
        object.recommend = this.recommend;
    }

    // Runs before the view is bound.
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, final BookListLiteItem object, final int position) {
        // Compares the model's current state with the state captured when it was added, so a
        // setter called after adding and before binding is reported here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to " +
                "the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final BookListLiteItem object, final int position) {
        // Checks that the model was not changed during bind, then lets the view act on the values
        // it has just been given; this runs after either bind overload.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        object.bind();
    }

    /**
     * Each setter calls onMutation before writing, so Epoxy's change check sees the mutation of a
     * model that was already added; the required setters also set their flag bit, so a later addTo
     * accepts the model.
     */
    public BookListLiteItemModelBuilder setBook(@NonNull final Book book) {
        this.setFlags.set(0);
        this.onMutation();
        this.book = book;
        return this;
    }

    public BookListLiteItemModelBuilder setRecommend(@NonNull final StoreRecommend recommend) {
        this.setFlags.set(1);
        this.onMutation();
        this.recommend = recommend;
        return this;
    }

    public BookListLiteItemModelBuilder setSensorData(@NonNull final ItemSensorData sensorData) {
        this.setFlags.set(2);
        this.onMutation();
        this.sensorData = sensorData;
        return this;
    }

    /**
     * realPos has no flag bit, so leaving it at its default of 0 is allowed.
     */
    public BookListLiteItemModelBuilder setRealPos(final int realPos) {
        this.onMutation();
        this.realPos = realPos;
        return this;
    }

    public BookListLiteItemModelBuilder setVisibleChangeListener(final Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener) {
        this.onMutation();
        this.visibleChangeListener = visibleChangeListener;
        return this;
    }

    public BookListLiteItemModelBuilder setFullVisibleChangeListener(final Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener) {
        this.onMutation();
        this.fullVisibleChangeListener = fullVisibleChangeListener;
        return this;
    }

    public BookListLiteItemModelBuilder setListener(final Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BookListLiteItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final BookListLiteItemModel that = (BookListLiteItemModel) o;
        Objects.requireNonNull(that);
        // Data fields are compared by value, with null equal only to null, while the three
        // callbacks count only as present or absent; two models with equal data and different
        // non-null lambdas are equal.
        if ((book != null) ? !book.equals(that.book) : (that.book != null)) {
            return false;
        }
        if ((recommend != null) ? !recommend.equals(that.recommend) : (that.recommend != null)) {
            return false;
        }
        if ((sensorData != null) ? !sensorData.equals(that.sensorData) : (that.sensorData != null)) {
            return false;
        }
        if (realPos != that.realPos) {
            return false;
        }
        if ((null == this.visibleChangeListener) != (null == that.visibleChangeListener)) {
            return false;
        }
        if ((null == this.fullVisibleChangeListener) != (null == that.fullVisibleChangeListener)) {
            return false;
        }
        return (null == this.listener) == (null == that.listener);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Callbacks add 1 or 0 by presence, matching equals, so models that compare equal also
        // hash equally.
        result = 31 * result + ((book != null) ? book.hashCode() : 0);
        result = 31 * result + ((recommend != null) ? recommend.hashCode() : 0);
        result = 31 * result + ((sensorData != null) ? sensorData.hashCode() : 0);
        result = 31 * result + realPos;
        result = 31 * result + ((visibleChangeListener != null) ? 1 : 0);
        result = 31 * result + ((fullVisibleChangeListener != null) ? 1 : 0);
        result = 31 * result + ((listener != null) ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The callbacks are left out of the text.
        return "BookListLiteItemModel_{" +
                "book_Book=" + book +
                ", recommend_StoreRecommend=" + recommend +
                ", sensorData_ItemSensorData=" + sensorData +
                ", realPos_Int=" + realPos +
                "}" + super.toString();
    }

    @Override
    public int getDefaultLayout() {
        // Both layout methods throw because the view always comes from buildView, never from a
        // layout resource.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public EpoxyModel<BookListLiteItem> reset() {
        // Clearing setFlags means the required setters must be called again before the model can
        // be added.
        this.setFlags.clear();
        this.book = null;
        this.recommend = null;
        this.sensorData = null;
        this.realPos = 0;
        this.visibleChangeListener = (Function2<Boolean, ItemSensorData, Unit>) null;
        this.fullVisibleChangeListener = (Function2<Boolean, ItemSensorData, Unit>) null;
        this.listener = (Function4<Book, StoreRecommend, String, ItemSensorData, Unit>) null;
        super.reset();
        return this;
    }

    @Override
    public EpoxyModel<BookListLiteItem> id(long id) {
        // Each id overload forwards to the base class and returns this so calls can keep chaining;
        // withId does the same but returns the builder type.
        super.id(id);
        return this;
    }

    @Override
    public EpoxyModel<BookListLiteItem> id(Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public EpoxyModel<BookListLiteItem> id(long id1, long id2) {
        super.id(id1, id2);
        return this;
    }

    @Override
    public EpoxyModel<BookListLiteItem> id(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<BookListLiteItem> id(CharSequence key, CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public EpoxyModel<BookListLiteItem> id(CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    public BookListLiteItemModelBuilder withId(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public EpoxyModel<BookListLiteItem> show() {
        super.show();
        return this;
    }

    @Override
    public EpoxyModel<BookListLiteItem> show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public EpoxyModel<BookListLiteItem> hide() {
        super.hide();
        return this;
    }

    @Override
    public EpoxyModel<BookListLiteItem> layout(int layoutRes) {
        throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
    }

    @Override
    public EpoxyModel<BookListLiteItem> spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    public BookListLiteItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
        super.spanSizeOverride(spanSizeCallback);
        return this;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Returning the full span count makes the row fill a whole grid row; with 3 spans it gets
        // 3.
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Returns 0 because no layout resource id exists for this view.
        return 0;
    }

}
