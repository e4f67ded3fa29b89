/*
 * Declares the chained setters that configure a small book row in the home feed. Each setter
 * returns the builder, so a caller can set the book, its recommend block, the sensor data and the
 * real position in one chain and then finish with addTo on the controller.
 */
package app.home.models;

import app.home.ItemSensorData;
import app.model.Book;
import app.model.StoreRecommend;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/** Fluent setters of BookListSmallItemModel, as Epoxy's processor declares them. */
public interface BookListSmallItemModelBuilder {
    BookListSmallItemModelBuilder visibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener);
    BookListSmallItemModelBuilder fullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> fullVisibleChangeListener);
    /**
     * The click callback receives the book, its recommend block, a String and the row's sensor
     * data, in that order.
     */
    BookListSmallItemModelBuilder listener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener);
    BookListSmallItemModelBuilder book(Book book);
    BookListSmallItemModelBuilder recommend(StoreRecommend recommend);
    BookListSmallItemModelBuilder sensorData(ItemSensorData sensorData);
    BookListSmallItemModelBuilder realPos(int realPos);
    BookListSmallItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
    BookListSmallItemModelBuilder stringId(CharSequence key);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
