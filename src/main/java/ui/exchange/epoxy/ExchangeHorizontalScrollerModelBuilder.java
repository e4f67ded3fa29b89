/*
 * Declares chained setters for a horizontal scroller model fed a StoreRecommend. listener takes a
 * raw two-argument function, while withId and withSpanSizeOverride set the model's id and span
 * callback.
 */
package ui.exchange.epoxy;

import app.model.StoreRecommend;
import kotlin.jvm.functions.Function2;
import com.airbnb.epoxy.EpoxyModel;

/** Fluent setters of ExchangeHorizontalScrollerModel, as Epoxy's processor declares them. */
public interface ExchangeHorizontalScrollerModelBuilder {
    ExchangeHorizontalScrollerModelBuilder recommend(StoreRecommend recommend);
    ExchangeHorizontalScrollerModelBuilder listener(Function2 listener);
    ExchangeHorizontalScrollerModelBuilder withId(CharSequence key);
    ExchangeHorizontalScrollerModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
