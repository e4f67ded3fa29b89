package app.directpayment;

import app.billing.SkuItem;
import app.model.PurchaseProduct;
import app.payment2.ProductSku;

import resource.Resource;

import app.lang.Pair;

import app.collections.MapUtils;
import app.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.functions.ResultConsumer;
import app.functions.ResultFunction;

import app.intrinsics.Intrinsics;

/**
 * Publishes SKU Resources to skuSubject, and builds a single product for the preset skuId from
 * fetched store items.
 */
public final class SkuItemsMapper implements ResultConsumer, ResultFunction {
    public final PaymentViewModel owner;

    public SkuItemsMapper(PaymentViewModel paymentViewModel) {
        this.owner = paymentViewModel;
    }

    @Override // app.functions.ResultConsumer
    public final void accept(Object obj) {
        PaymentViewModel paymentViewModel = this.owner;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
        paymentViewModel.skuSubject.onNext(resource);
    }

    @Override // app.functions.ResultFunction
    public final Object apply(Object obj) {
        PaymentViewModel paymentViewModel = this.owner;
        List<SkuItem> list = (List) obj;
        Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(list, "skuItems");
        // Store items are keyed by id so the preset skuId can be looked up.
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(list, 10));
        for (SkuItem skuItem : list) {
            arrayList.add(new Pair(skuItem.id, skuItem));
        }
        Map map = MapUtils.toMap(arrayList);
        // price is a decimal string stored in hundredths, so "2.50" gives 250. A price that cannot
        // be parsed throws.
        PurchaseProduct purchaseProduct = new PurchaseProduct(paymentViewModel.skuId, "", "", Math.round(Float.parseFloat(paymentViewModel.price) * 100.0f), false, paymentViewModel.currencyCode, 4, "", "", false, "", "", "0", "0", false, 0, 0, false);
        ArrayList arrayList2 = new ArrayList();
        // Exactly one product is returned. Its item is the one whose id equals skuId, or null when
        // none does.
        arrayList2.add(new ProductSku(purchaseProduct, (SkuItem) map.get(paymentViewModel.skuId)));
        return arrayList2;
    }
}
