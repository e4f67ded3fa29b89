/*
 * Declares the chained setters of the join-prime title row: a raw no-argument callback and an id
 * setter that takes no key.
 */
package app.payment.epoxy;

import kotlin.jvm.functions.Function0;

/** Fluent setters of PaymentJoinPrimeTitleItemModel, as Epoxy's processor declares them. */
public interface PaymentJoinPrimeTitleItemModelBuilder {
    PaymentJoinPrimeTitleItemModelBuilder listener(Function0 function0);
    PaymentJoinPrimeTitleItemModelBuilder paymentJoinPrimeTitleItemId();
}
