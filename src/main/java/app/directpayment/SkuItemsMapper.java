/*
 * Serves a PaymentViewModel in two roles. The Consumer passes every Resource it receives to
 * productsSubject unchanged. The Function indexes the fetched store items by id, then pairs a
 * product built from the preset sku id, price and currency with the store item whose id matches.
 */
package app.directpayment;

import app.billing.SkuItem;
import app.model.PurchaseProduct;
import app.payment2.ProductSku;

import resource.Resource;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/**
 * Publishes SKU Resources to productsSubject, and builds a single product for the preset skuId from
 * fetched store items.
 */
public final class SkuItemsMapper implements Consumer<Object>, Function<Object, Object> {
    public final PaymentViewModel owner;

    public SkuItemsMapper(PaymentViewModel paymentViewModel) {
        this.owner = paymentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        PaymentViewModel paymentViewModel = this.owner;
        Resource resource = (Resource) obj;
        Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
        paymentViewModel.getProductsSubject().onNext(resource);
    }

    @Override
    public final Object apply(Object obj) {
        PaymentViewModel paymentViewModel = this.owner;
        List<SkuItem> list = (List) obj;
        Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
        Intrinsics.checkNotNullParameter(list, "skuItems");
        ArrayList arrayList = new ArrayList();
        for (SkuItem skuItem : list) {
            arrayList.add(new Pair(skuItem.getId(), skuItem));
        }
        // For a repeated id, toMap keeps the later item.
        Map map = MapsKt.toMap(arrayList);
        // The price is converted to hundredths as in ProductFilter, so "1.5" gives 150.
        PurchaseProduct purchaseProduct = new PurchaseProduct(paymentViewModel.getSkuId(), "", "", Math.round(Float.parseFloat(paymentViewModel.getPrice()) * 100.0f), false, paymentViewModel.getCurrencyCode(), 4, "", "", false, "", "", "0", "0", false, 0, 0, false);
        ArrayList arrayList2 = new ArrayList();
        // If no store item has the preset sku id, map.get returns null and the product is paired
        // with null.
        arrayList2.add(new ProductSku(purchaseProduct, (SkuItem) map.get(paymentViewModel.getSkuId())));
        return arrayList2;
    }
}
