/*
 * Declares the chained setters of the payment channel title row: an id setter that takes no key, a
 * span override, and a boolean passed to currentMode.
 */
package app.payment.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/** Fluent setters of PaymentChannelTitleItem_, as Epoxy's processor declares them. */
public interface PaymentChannelTitleItemBuilder {
    PaymentChannelTitleItemBuilder withDefaultId();
    PaymentChannelTitleItemBuilder currentMode(boolean onlyOneChannel);
    PaymentChannelTitleItemBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
