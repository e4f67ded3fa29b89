/*
 * Declares the chained setters of a payment banner row: one ActOperation, an id setter that takes
 * no key, a span override, and two raw callbacks.
 */
package app.payment.epoxy;

import app.model.ActOperation;
import com.airbnb.epoxy.EpoxyModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Fluent setters of PaymentBannerModel, as Epoxy's processor declares them. */
public interface PaymentBannerModelBuilder {
    PaymentBannerModelBuilder useDefaultId();
    PaymentBannerModelBuilder setAct(ActOperation act);
    PaymentBannerModelBuilder listener(Function0 listener);
    /**
     * Function1 is raw here, so its argument type is not checked at compile time.
     */
    PaymentBannerModelBuilder visibleChangeListener(Function1 visibleChangeListener);
    PaymentBannerModelBuilder withSpanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);
}
