/*
 * Declares the chainable setters for one lite list book row: book, recommend, analytics data and
 * position, visibility and full-visibility listeners, a tap listener that also gets a String, id
 * and span size. addTo ends the chain.
 */
package app.home.models;

import androidx.annotation.NonNull;
import com.airbnb.epoxy.EpoxyModel;
import app.home.ItemSensorData;
import app.model.Book;
import app.model.StoreRecommend;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/** Fluent setters of BookListLiteItemModel, as Epoxy's processor declares them. */
public interface BookListLiteItemModelBuilder {
    BookListLiteItemModelBuilder setBook(@NonNull Book book);
    BookListLiteItemModelBuilder setRecommend(@NonNull StoreRecommend recommend);
    BookListLiteItemModelBuilder setSensorData(@NonNull ItemSensorData sensorData);
    BookListLiteItemModelBuilder setRealPos(int realPos);
    BookListLiteItemModelBuilder setVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener);
    BookListLiteItemModelBuilder setFullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener);
    BookListLiteItemModelBuilder setListener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener);
    BookListLiteItemModelBuilder withId(CharSequence key);
    BookListLiteItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
