/*
 * Declares the chained setters of a payment footer: an id setter that takes no key and a grid span
 * override.
 */
package app.payment.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/** Fluent setters of PaymentFooterModel, as Epoxy's processor declares them. */
public interface PaymentFooterModelBuilder {
    PaymentFooterModelBuilder useDefaultId();
    PaymentFooterModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
