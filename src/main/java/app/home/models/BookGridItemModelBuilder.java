/*
 * Declares the chainable setters for one grid book cell: the book with its recommend block and
 * position, analytics data, a tap listener that also gets a String, visibility and full-visibility
 * listeners, span size and id. addTo ends the chain.
 */
package app.home.models;

import com.airbnb.epoxy.EpoxyModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.model.Book;
import app.model.StoreRecommend;
import app.home.ItemSensorData;

/** Fluent setters of BookGridItemModel, as Epoxy's processor declares them. */
public interface BookGridItemModelBuilder {
    /**
     * The Unit return lets Kotlin lambdas pass straight in; a Java caller must return
     * Unit.INSTANCE.
     */
    BookGridItemModelBuilder setListener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener);
    BookGridItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    BookGridItemModelBuilder setRealPos(int realPos);
    BookGridItemModelBuilder setVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visibleChangeListener);
    BookGridItemModelBuilder setFullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> f);
    BookGridItemModelBuilder setBook(Book book);
    BookGridItemModelBuilder setRecommend(StoreRecommend recommend);
    BookGridItemModelBuilder setSensorData(ItemSensorData sensorData);
    BookGridItemModelBuilder setIdText(CharSequence key);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
