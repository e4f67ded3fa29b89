/*
 * Lists the chainable setters for one GarleFen book item: the book and its analytics data; three
 * callbacks (a tap with book and sensor data, a click keyed by a String, and a visibility report
 * with a Boolean, book and sensor data); and Epoxy's id and span-size hooks.
 */
package app.garlefen;

import app.home.ItemSensorData;
import app.model.Book;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Fluent setters of GarleFenItemModel, as Epoxy's processor declares them. */
public interface GarleFenItemModelBuilder {
    GarleFenItemModelBuilder setBook(Book book);
    GarleFenItemModelBuilder setListener(Function2<? super Book, ? super ItemSensorData, Unit> listener);
    GarleFenItemModelBuilder setItemClickListener(Function1<? super String, Unit> itemClickListener);
    GarleFenItemModelBuilder setSensorData(ItemSensorData sensorData);
    GarleFenItemModelBuilder setVisibilityListener(Function3<? super Boolean, ? super Book, ? super ItemSensorData, Unit> visibilityListener);
    GarleFenItemModelBuilder withId(CharSequence key);
    GarleFenItemModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
