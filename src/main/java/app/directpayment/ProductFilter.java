/*
 * Narrows payment choices for a PaymentViewModel. As a Consumer it takes a PaymentChannels reply
 * and keeps the channels that fit the view model's platforms, or its preset channel and type. It
 * stores them as pending items, then either publishes them and starts paying with the first one
 * or, when none are left, publishes an Empty Resource on productsSubject. As a Function it turns a
 * list of PurchaseProduct into ProductSku entries. For order type 4 this is one synthetic product
 * built from the preset sku id and price; otherwise it is the given products, narrowed to the
 * preset sku id when one is set.
 */
package app.directpayment;

import app.model.PaymentChannel;
import app.model.PaymentChannels;
import app.model.PurchaseProduct;
import app.payment2.ProductSku;

import resource.Resource;
import resource.ResourceStatus;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import regex.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProductFilter implements Consumer<Object>, Function<Object, Object> {
    public final PaymentViewModel owner;

    public ProductFilter(PaymentViewModel paymentViewModel) {
        this.owner = paymentViewModel;
    }

    @Override // Consumer
    public final void accept(Object obj) {
        PaymentViewModel paymentViewModel = this.owner;
        PaymentChannels paymentChannels = (PaymentChannels) obj;
        Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
        Iterable<PaymentChannel> iterable = paymentChannels.getChannels();
        ArrayList arrayList = new ArrayList();
        for (PaymentChannel paymentChannel : iterable) {
            boolean z = true;
            // The platform rule applies only with exactly one platform; with zero or several
            // platforms, the preset-channel rule below is used instead.
            if (paymentViewModel.getPlatforms().size() == 1) {
                // With a single store platform, hide the other store's channel.
                if (paymentViewModel.getPlatforms().contains("googleplay")) {
                    if (Intrinsics.areEqual("huawei", paymentChannel.getChannelCode())) {
                        z = false;
                    }
                } else if (paymentViewModel.getPlatforms().contains("huawei") && Intrinsics.areEqual("googleplay", paymentChannel.getChannelCode())) {
                    z = false;
                }
            } else if (!StringUtils.isEmpty(paymentViewModel.getPaymentChannel())) {
                // A preset channel (and payment type, if given) keeps only the matching entries.
                if (!StringUtils.isEmpty(paymentViewModel.getPaymentType())) {
                    if (!(Intrinsics.areEqual(paymentChannel.getChannelCode(), paymentViewModel.getPaymentChannel()) && Intrinsics.areEqual(paymentChannel.getPaymentType(), paymentViewModel.getPaymentType()))) {
                        z = false;
                    }
                } else if (!Intrinsics.areEqual(paymentChannel.getChannelCode(), paymentViewModel.getPaymentChannel())) {
                    z = false;
                }
            }
            if (z) {
                arrayList.add(paymentChannel);
            }
        }
        // pendingItems holds the filtered channel list even when it is empty.
        paymentViewModel.setPendingItems(arrayList);
        if (!arrayList.isEmpty()) {
            paymentViewModel.getCompatiblePaymentChannelsSubject().onNext(arrayList);
            // Payment starts with the first remaining channel, so the order returned by
            // getChannels decides the default.
            paymentViewModel.pay(((PaymentChannel) arrayList.get(0)).getChannelCode(), ((PaymentChannel) arrayList.get(0)).getChannelName(), false);
            return;
        }
        // When no channel fits, product observers receive an Empty status instead of a list.
        paymentViewModel.getProductsSubject().onNext(new Resource(ResourceStatus.Empty.INSTANCE));
    }

    @Override // Function
    public final Object apply(Object obj) {
        PaymentViewModel paymentViewModel = this.owner;
        List<PurchaseProduct> list = (List) obj;
        Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(list, "products");
        ArrayList arrayList = new ArrayList();
        // Order type 4 ignores the incoming products and returns one entry for the preset sku.
        if (paymentViewModel.getOrderType() == 4) {
            // The price string becomes whole hundredths with rounding, so "4.99" gives 499; a
            // non-numeric price throws NumberFormatException. The other constructor arguments are
            // fixed values.
            arrayList.add(new ProductSku(new PurchaseProduct(paymentViewModel.getSkuId(), "", "", Math.round(Float.parseFloat(paymentViewModel.getPrice()) * 100.0f), false, paymentViewModel.getCurrencyCode(), 4, "", "", false, "", "", "0", "0", false, 0, 0, false), null));
            return arrayList;
        }
        // collectionSizeOrDefault sizes the new list to the input list's size.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (PurchaseProduct purchaseProduct : list) {
            arrayList2.add(new ProductSku(purchaseProduct, null));
        }
        ArrayList arrayList3 = new ArrayList();
        for (Object obj2 : arrayList2) {
            ProductSku productSku = (ProductSku) obj2;
            // An empty preset sku id keeps every product; otherwise only an id equal to it passes,
            // so one match among ten products gives a one-element list.
            if (StringUtils.isEmpty(paymentViewModel.getSkuId()) || Intrinsics.areEqual(productSku.getProduct().getId(), paymentViewModel.getSkuId())) {
                arrayList3.add(obj2);
            }
        }
        return arrayList3;
    }
}
