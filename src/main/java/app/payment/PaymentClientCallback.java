/*
 * Consumer that ignores the emitted value and asks the payment client to check its login state.
 * Both kind branches make the same call, so kind has no effect.
 */
package app.payment;

import group.deny.platform_api.payment.IPaymentClient;

import io.reactivex.functions.Consumer;

public final class PaymentClientCallback implements Consumer<Object> {
    public final int kind;
    public final IPaymentClient client;

    public PaymentClientCallback(IPaymentClient client, int kind) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.client.checkLoginState();
                return;
            default:
                this.client.checkLoginState();
                return;
        }
    }
}
