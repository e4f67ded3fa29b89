/*
 * Pushes values into PaymentViewModel subjects, and kind picks the route. Kind 0 ignores the
 * incoming value and publishes every purchase the billing client currently holds as owned
 * products. Any other kind forwards the value as a purchase-state resource.
 */
package app.payment2;

import app.model.PaymentOrder;

import resource.Resource;

import java.util.List;

public final class ListUpdateConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final PaymentViewModel viewModel;

    public ListUpdateConsumer(PaymentViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 0: {
                // The purchases are read again on each emission, so owned products reflect the
                // billing client at that moment.
                final List<PaymentOrder> orders = viewModel.getBillingClient().getAllPurchases();
                viewModel.getOwnedProducts().onNext(orders);
                return;
            }
            default: {
                final Resource<List<PaymentOrder>> it = (Resource<List<PaymentOrder>>) o;
                viewModel.getPurchaseState().onNext((Resource) it);
            }
        }
    }


}
