package app.directpayment;

import app.model.PaymentChannel;
import app.model.PaymentChannels;
import app.model.PurchaseProduct;
import app.payment2.ProductSku;

import resource.Resource;
import resource.ResourceStatus;

import app.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import functions.ResultConsumer;
import functions.ResultFunction;

import regex.StringUtils;

import app.intrinsics.Intrinsics;

/**
 * Narrows the channel list and the product list to what this payment view model is set up for.
 */
public final class ProductFilter implements ResultConsumer, ResultFunction {
    public final PaymentViewModel owner;

    public ProductFilter(PaymentViewModel paymentViewModel) {
        this.owner = paymentViewModel;
    }

    @Override // functions.ResultConsumer
    public final void accept(Object obj) {
        PaymentViewModel paymentViewModel = this.owner;
        PaymentChannels paymentChannels = (PaymentChannels) obj;
        Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
        Iterable<PaymentChannel> iterable = paymentChannels.channels;
        ArrayList arrayList = new ArrayList();
        for (PaymentChannel paymentChannel : iterable) {
            boolean z = true;
            // Store filtering applies only with exactly one platform. The preset channel is
            // checked only when the platform count is not one.
            if (paymentViewModel.platforms.size() == 1) {
                // With a single store platform, hide the other store's channel.
                if (paymentViewModel.platforms.contains("googleplay")) {
                    if (Intrinsics.areEqual("huawei", paymentChannel.channelCode)) {
                        z = false;
                    }
                } else if (paymentViewModel.platforms.contains("huawei") && Intrinsics.areEqual("googleplay", paymentChannel.channelCode)) {
                    z = false;
                }
            } else if (!StringUtils.isEmpty(paymentViewModel.paymentChannel)) {
                // A preset channel (and payment type, if given) keeps only the matching entries.
                if (!StringUtils.isEmpty(paymentViewModel.paymentType)) {
                    if (!(Intrinsics.areEqual(paymentChannel.channelCode, paymentViewModel.paymentChannel) && Intrinsics.areEqual(paymentChannel.paymentType, paymentViewModel.paymentType))) {
                        z = false;
                    }
                } else if (!Intrinsics.areEqual(paymentChannel.channelCode, paymentViewModel.paymentChannel)) {
                    z = false;
                }
            }
            if (z) {
                arrayList.add(paymentChannel);
            }
        }
        // channels holds the filtered list even when it is empty.
        paymentViewModel.channels = arrayList;
        // The first kept channel is paid for at once. With no channel left, products are reported
        // as Empty.
        if (!arrayList.isEmpty()) {
            paymentViewModel.channelsSubject.onNext(arrayList);
            paymentViewModel.pay(((PaymentChannel) arrayList.get(0)).channelCode, ((PaymentChannel) arrayList.get(0)).channelName, false);
            return;
        }
        paymentViewModel.productsSubject.onNext(new Resource(ResourceStatus.Empty.INSTANCE));
    }

    @Override // functions.ResultFunction
    public final Object apply(Object obj) {
        PaymentViewModel paymentViewModel = this.owner;
        List<PurchaseProduct> list = (List) obj;
        Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(list, "products");
        ArrayList arrayList = new ArrayList();
        // productType 4 ignores the fetched list and returns one product built from skuId, price
        // and currency. For example, price "2.50" becomes 250.
        if (paymentViewModel.productType == 4) {
            arrayList.add(new ProductSku(new PurchaseProduct(paymentViewModel.skuId, "", "", Math.round(Float.parseFloat(paymentViewModel.price) * 100.0f), false, paymentViewModel.currencyCode, 4, "", "", false, "", "", "0", "0", false, 0, 0, false), null));
            return arrayList;
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for (PurchaseProduct purchaseProduct : list) {
            arrayList2.add(new ProductSku(purchaseProduct, null));
        }
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : arrayList2) {
            ProductSku productSku = (ProductSku) obj2;
            // An empty skuId keeps every product. Otherwise only the product with a matching id is
            // kept, and the result may be empty.
            if (StringUtils.isEmpty(paymentViewModel.skuId) || Intrinsics.areEqual(productSku.product.id, paymentViewModel.skuId)) {
                arrayList3.add(obj2);
            }
        }
        return arrayList3;
    }
}
