/*
 * Declares the chainable setters for one small grid book cell, matching the large grid cell's set:
 * book, recommend, position, analytics data, tap and visibility listeners, span size and id. addTo
 * ends the chain.
 */
package app.home.models;

import com.airbnb.epoxy.EpoxyModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import app.model.Book;
import app.model.StoreRecommend;
import app.home.ItemSensorData;

/** Fluent setters of BookGridSmallItemModel, as Epoxy's processor declares them. */
public interface BookGridSmallItemModelBuilder {
    BookGridSmallItemModelBuilder setBook(Book book);
    BookGridSmallItemModelBuilder setSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
    BookGridSmallItemModelBuilder setSensorData(ItemSensorData sensorData);
    BookGridSmallItemModelBuilder setRecommend(StoreRecommend recommend);
    BookGridSmallItemModelBuilder setVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> visible);
    BookGridSmallItemModelBuilder setRealPos(int realPos);
    /**
     * The ? super bounds accept a listener typed for a supertype of each argument, such as one
     * taking Object for the String.
     */
    BookGridSmallItemModelBuilder setListener(Function4<? super Book, ? super StoreRecommend, ? super String, ? super ItemSensorData, Unit> listener);
    BookGridSmallItemModelBuilder setFullVisibleChangeListener(Function2<? super Boolean, ? super ItemSensorData, Unit> full);
    BookGridSmallItemModelBuilder setIdText(CharSequence key);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
