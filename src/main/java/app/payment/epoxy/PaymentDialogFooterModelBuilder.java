/*
 * Declares the chained setters of a payment dialog footer: an id setter that takes no key and a
 * raw no-argument callback.
 */
package app.payment.epoxy;

import kotlin.jvm.functions.Function0;

/** Fluent setters of PaymentDialogFooterModel, as Epoxy's processor declares them. */
public interface PaymentDialogFooterModelBuilder {
    PaymentDialogFooterModelBuilder useDefaultId();
    PaymentDialogFooterModelBuilder listener(Function0 listener);
}
