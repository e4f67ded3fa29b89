/*
 * Declares the chainable setters for one list-style book row: the book with its recommend block
 * and position, analytics data, a tap listener that also gets a String, visibility and
 * full-visibility listeners, span size and id. addTo ends the chain.
 */
package app.home.models;

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.home.ItemSensorData;
import app.model.Book;
import app.model.StoreRecommend;

/** Fluent setters of BookListItemModel, as Epoxy's processor declares them. */
public interface BookListItemModelBuilder {
    BookListItemModelBuilder setVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener);
    BookListItemModelBuilder setBook(Book book);
    BookListItemModelBuilder setFullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener);
    /**
     * The Unit return lets Kotlin lambdas pass straight in; a Java caller must return
     * Unit.INSTANCE.
     */
    BookListItemModelBuilder setListener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener);
    BookListItemModelBuilder setRealPos(int realPos);
    BookListItemModelBuilder setRecommend(StoreRecommend storeRecommend);
    BookListItemModelBuilder setSensorData(ItemSensorData sensorData);
    BookListItemModelBuilder withSpanSizeOverride(SpanSizeOverrideCallback callback);
    BookListItemModelBuilder withId(CharSequence key);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
