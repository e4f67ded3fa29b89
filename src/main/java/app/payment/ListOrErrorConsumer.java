/*
 * Handles values for the payment view model, choosing the branch by the kind fixed at
 * construction. Kind 0 asks the order repository to restore each purchase in a list. Any other
 * kind turns a Throwable into an error Resource for the channels state.
 */
package app.payment;

import mappers.ModelMappers;

import java.util.List;

import api.service.PaymentApi;
import app.billing.PurchaseInfo;
import resource.Resource;
import resource.ResourceStatus;
import app.payment2.ProductSku;

public final class ListOrErrorConsumer implements ki.d_2 {
    public final int kind;
    public final PaymentViewModel owner;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    PaymentViewModel owner = this.owner;
                    List<PurchaseInfo> list = (List<PurchaseInfo>) obj;
                    for (PurchaseInfo purchase : list) {
                        // Each purchase is sent separately with its order id, SKU id and receipt;
                        // an empty list sends nothing.
                        PaymentApi.DefaultImpls.restorePurchase(owner.getOrderRepository(), purchase.orderId, purchase.skuId, purchase.receipt, null, 8, null);
                    }
                    return;
                }
            default:
                {
                    PaymentViewModel owner = this.owner;
                    Throwable error = (Throwable) obj;
                    dj.a_2<Resource<List<ProductSku>>> skuList = owner.getChannelsState();
                    // errorModel is called once for the code and again for the description.
                    int code = ModelMappers.errorModel(error).code;
                    String desc = ModelMappers.errorModel(error).desc;
                    skuList.f(new Resource<>(new ResourceStatus.Error(code, desc)));
                    return;
                }
        }
    }

    public ListOrErrorConsumer(PaymentViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
