/*
 * Declares only an id setter and a span-size callback setter, and both return the builder for
 * chaining.
 */
package ui.exchange.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/** Fluent setters of ExchangeRulesItem_, as Epoxy's processor declares them. */
public interface ExchangeRulesItemModelBuilder {
    ExchangeRulesItemModelBuilder exchangeRulesItemId();
    ExchangeRulesItemModelBuilder spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
