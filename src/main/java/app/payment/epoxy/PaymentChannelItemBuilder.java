/*
 * Declares the chained setters of a payment channel row: its PaymentChannel, an id, a
 * parameterless channelType, a selected flag, an ignoreSelection flag, and a select callback that
 * receives a String and returns Unit.
 */
package app.payment.epoxy;

import app.model.PaymentChannel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/** Fluent setters of PaymentChannelItem_, as Epoxy's processor declares them. */
public interface PaymentChannelItemBuilder {
    PaymentChannelItemBuilder withId(CharSequence id);
    PaymentChannelItemBuilder paymentChannel(PaymentChannel paymentChannel);
    PaymentChannelItemBuilder channelType();
    PaymentChannelItemBuilder selectListener(Function1<? super String, Unit> selectListener);
    PaymentChannelItemBuilder selected(boolean selected);
    PaymentChannelItemBuilder ignoreSelection(boolean selection);
}
