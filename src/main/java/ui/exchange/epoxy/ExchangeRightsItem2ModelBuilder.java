/*
 * Declares chained setters for a rights item with a CharSequence id, a description and an icon
 * string, each returning the builder.
 */
package ui.exchange.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/** Fluent setters of ExchangeRightsItem2_, as Epoxy's processor declares them. */
public interface ExchangeRightsItem2ModelBuilder {
    ExchangeRightsItem2ModelBuilder stringId(CharSequence id);
    ExchangeRightsItem2ModelBuilder desc(String desc);
    ExchangeRightsItem2ModelBuilder icon(String icon);
    ExchangeRightsItem2ModelBuilder spanSize(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
