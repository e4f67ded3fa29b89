/*
 * Chained setters for the exchange top item model: a fixed id and a span-size callback, each
 * returning the builder for the next call.
 */
package ui.exchange.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/** Fluent setters of ExchangeSkuTopItem_, as Epoxy's processor declares them. */
public interface ExchangeSkuTopItemModelBuilder {
    ExchangeSkuTopItemModelBuilder exchangeSkuTopItemId();
    ExchangeSkuTopItemModelBuilder spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
