package app.directpayment;

import app.billing.PurchaseInfo;
import app.repository.PaymentRepository;

import resource.Resource;

import app.functions.ResultConsumer;

import java.util.List;

import app.intrinsics.Intrinsics;

public final class ListConsumer implements ResultConsumer {
    public final int kind;
    public final PaymentViewModel owner;

    public ListConsumer(PaymentViewModel paymentViewModel, int i) {
        this.kind = i;
        this.owner = paymentViewModel;
    }

    @Override // app.functions.ResultConsumer
    public final void accept(Object obj) {
        // Kind 0 handles billing purchases, and any other kind forwards an order Resource.
        switch (this.kind) {
            case 0:
                PaymentViewModel viewModel = this.owner;
                List<PurchaseInfo> purchases = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(purchases, "list");
                // Each purchase is handed to the repository in list order. An empty list does
                // nothing.
                for (PurchaseInfo purchaseInfo : purchases) {
                    PaymentRepository.DefaultImpls.handlePurchase(viewModel.repository, purchaseInfo.productId, purchaseInfo.purchaseToken, purchaseInfo.orderId, null, 8, null);
                }
                return;
            default:
                PaymentViewModel paymentViewModel = this.owner;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
                // The Resource is forwarded unchanged to observers of orderSubject.
                paymentViewModel.orderSubject.onNext(resource);
                return;
        }
    }
}
