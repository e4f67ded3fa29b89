/*
 * Declares the chainable setters for one book item of popup type 6: id, book, analytics data and
 * title, plus a click listener that receives the view, book, recommend and sensor data; clearInLib
 * takes no value.
 */
package app.dialog;

import android.view.View;

import app.home.ItemSensorData;
import app.model.Book;
import app.model.Recommend;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/** The setters of {@link DialogSixItemModel}, each returning the builder. */
public interface DialogSixItemBuilder {
  DialogSixItemBuilder idSequence(CharSequence key);

  DialogSixItemBuilder setBook(Book book);

  DialogSixItemBuilder setSensorData(ItemSensorData sensorData);

  DialogSixItemBuilder clearInLib();

  DialogSixItemBuilder setTitle(String title);

  DialogSixItemBuilder setListener(
      Function4<? super View, ? super Book, ? super Recommend, ? super ItemSensorData, Unit> listener);
}
