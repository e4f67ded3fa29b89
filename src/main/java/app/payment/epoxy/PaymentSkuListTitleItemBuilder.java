/*
 * Lets a caller set up the SKU list's title model in one chained expression, because every setter
 * returns the builder: the default id, upPercent, the first flag and a span-size callback.
 */
package app.payment.epoxy;

import com.airbnb.epoxy.EpoxyModel;

/** Fluent setters of PaymentSkuListTitleItem_, as Epoxy's processor declares them. */
public interface PaymentSkuListTitleItemBuilder {
    PaymentSkuListTitleItemBuilder withDefaultId();
    PaymentSkuListTitleItemBuilder upPercent(int upPercent);
    PaymentSkuListTitleItemBuilder first(boolean first);
    PaymentSkuListTitleItemBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
