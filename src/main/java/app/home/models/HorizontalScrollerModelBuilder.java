/*
 * Declares the chained setters for a horizontal scroller row: its recommend block, a listener, a
 * string id and a grid span, ending with addTo.
 */
package app.home.models;

import androidx.annotation.NonNull;
import com.airbnb.epoxy.EpoxyModel;
import app.model.StoreRecommend;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Fluent setters of HorizontalScrollerModel, as Epoxy's processor declares them. */
public interface HorizontalScrollerModelBuilder {
    HorizontalScrollerModelBuilder setRecommend(@NonNull StoreRecommend recommend);
    HorizontalScrollerModelBuilder setListener(Function2<? super String, ? super StoreRecommend, Unit> listener);
    HorizontalScrollerModelBuilder withId(CharSequence key);
    HorizontalScrollerModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /** The model's own EpoxyModel.addTo, so a chain of setters can end by adding the model. */
    void addTo(com.airbnb.epoxy.EpoxyController controller);
}
