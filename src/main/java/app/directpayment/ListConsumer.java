/*
 * Handles order data for a PaymentViewModel in one of two ways, chosen by kind. With kind 0 the
 * value is a list of PurchaseInfo, and the repository saves an order record for each entry from
 * its sku id, purchase token, channel and order id. With any other kind the value is a Resource
 * that is passed on to ordersSubject.
 */
package app.directpayment;

import app.billing.PurchaseInfo;

import resource.Resource;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListConsumer implements Consumer {
    /**
     * 0 selects saving purchases, and every other value selects forwarding to ordersSubject.
     */
    public final int kind;
    public final PaymentViewModel owner;

    public ListConsumer(PaymentViewModel paymentViewModel, int i) {
        this.kind = i;
        this.owner = paymentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PaymentViewModel viewModel = this.owner;
                List<PurchaseInfo> purchases = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(purchases, "list");
                // Each purchase is recorded by the repository in list order. An empty list does
                // nothing.
                for (PurchaseInfo purchaseInfo : purchases) {
                    // Arguments go in the order sku id, token, channel, order id;
                    // SkuActionRunnable makes the same call with an empty token and a null order
                    // id.
                    viewModel.getRepository().saveOrderRecord(purchaseInfo.getSkuId(), purchaseInfo.getPurchaseToken(), purchaseInfo.getChannel(), purchaseInfo.getOrderId());
                }
                return;
            default:
                PaymentViewModel paymentViewModel = this.owner;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                // The Resource is forwarded unchanged to observers of ordersSubject.
                paymentViewModel.getOrdersSubject().onNext(resource);
                return;
        }
    }
}
