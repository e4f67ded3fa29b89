/*
 * Packs several small RxJava callbacks into one class, and mode decides what apply does and what
 * first and second hold. Mode 8 turns a product list into a SKU details query. Unless the order
 * type is 4, it maps the reply through a new mode 9 adapter, which joins SKU items back to
 * products and filters them by the view model's SKU id. Mode 7 wraps a recharge reply into a
 * payment result, and accept caches a VIP owner model under a key.
 */
package app.dispatch;

import app.account.UserRepositoryImpl;
import app.billing.SkuItem;
import app.directpayment.PaymentViewModel;
import app.directpayment.SkuItemsMapper;
import app.model.PurchaseProduct;
import app.navigation.RequestDeduplicator;
import app.payment2.ProductSku;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import com.elritix.data.network.model.PaymentResultModel;
import com.elritix.data.network.model.RechargeSuccessModel;
import com.elritix.data.network.model.UserVipOwnerModel;

import group.deny.platform_api.payment.IPaymentClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import regex.StringUtils;
import prefs.PreferenceStore;

/**
 * `mode` selects the behaviour, and the types held in first and second depend on it.
 * The library code that R8 had merged in here (the transport event store's SQL steps, modes 0
 * and 1; ExoPlayer's listener dispatch and video track candidates) is the served libraries' own
 * again.
 */
public final class MultiModeAdapter implements Function<Object, Object>, io.reactivex.rxjava3.functions.Function<Object, Object>, Consumer<Object> {
  /**
   * What these hold depends on mode; apply and accept cast them to the types that mode expects.
   */
  public final java.lang.Object first;
  public final java.lang.Object second;

  public final int mode;

  /**
   * Fixes mode 6 and puts key in first and repository in second, the layout accept reads back.
   */
  public MultiModeAdapter(UserRepositoryImpl repository, java.lang.String key) {
    mode = 6;
    this.second = repository;
    this.first = key;
  }

  public MultiModeAdapter(java.lang.Object first, java.lang.Object second, int mode) {
    this.mode = mode;
    this.first = first;
    this.second = second;
  }

  @java.lang.Override
  public java.lang.Object apply(java.lang.Object input) {
    switch (mode) {
    default: {
        // Reached for mode 9 and any mode other than 7 and 8: first holds the products, second the
        // view model, and input the SKU items the query returned.
        Iterable products = (List) first;
        PaymentViewModel viewModel = (PaymentViewModel) second;
        Iterable skuItems = (List) input;
        Intrinsics.checkNotNullParameter(products, "$products");
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(skuItems, "skuItems");
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(skuItems, 10));
        for (SkuItem skuItem : (Iterable<SkuItem>) skuItems) {
            String id = skuItem.getId();
            list.add(new Pair(id, skuItem));
        }
        // Indexes SKU items by id; if two share an id, toMap keeps the later one.
        Map map = MapsKt.toMap(list);
        ArrayList productSkus = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
        for (PurchaseProduct product : (Iterable<PurchaseProduct>) products) {
            // A product whose id has no SKU item is kept, paired with a null SkuItem.
            productSkus.add(new ProductSku(product, (SkuItem) map.get(product.getId())));
        }
        ArrayList filtered = new ArrayList<>();
        for (Object item : productSkus) {
            Object typed;
            Object value = typed = item;
            ProductSku sku = (ProductSku) typed;
            // A blank SKU id lets every pair pass; otherwise only the product whose id equals it
            // stays. Example: products A and B with SKU id B leave the single pair for B.
            if (!StringUtils.isBlank(viewModel.getSkuId()) ? Intrinsics.areEqual(sku.getProduct().getId(), viewModel.getSkuId()) : true) {
                filtered.add(value);
            }
        }
        return filtered;
    }
    case 8: {
        PaymentViewModel viewModel = (PaymentViewModel) first;
        IPaymentClient paymentClient = (IPaymentClient) second;
        Iterable products = (List) input;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(paymentClient, "$paymentClient");
        Intrinsics.checkNotNullParameter(products, "products");
        Object result;
        // Order type 4 queries only viewModel.skuId and ignores products. Other modes query
        // every product id and pair the results through a mode 9 adapter.
        if (viewModel.getOrderType() == 4) {
            Observable source = paymentClient.querySkuDetails(CollectionsKt.listOf(viewModel.getSkuId()), 0);
            SkuItemsMapper mapper = new SkuItemsMapper(viewModel);
            Objects.requireNonNull(source);
            result = source.map(mapper);
        } else {
            ArrayList<String> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(products, 10));
            for (PurchaseProduct product : (Iterable<PurchaseProduct>) products) {
                list.add(product.getId());
            }
            Observable source = paymentClient.querySkuDetails(list, 0);
            // Products go first and the view model second, the order the mode 9 branch casts them
            // in.
            MultiModeAdapter adapter = new MultiModeAdapter(products, viewModel, 9);
            Objects.requireNonNull(source);
            result = source.map(adapter);
        }
        return result;
    }
    case 7: {
        String purchaseToken = (String) this.first;
        String sku = (String) this.second;
        RechargeSuccessModel model = (RechargeSuccessModel) input;
        Intrinsics.checkNotNullParameter(purchaseToken, "$purchaseToken");
        Intrinsics.checkNotNullParameter(sku, "$sku");
        Intrinsics.checkNotNullParameter(model, "it");
        // Copies code, desc and data from the reply and adds the purchase token and SKU this
        // adapter was built with.
        return new PaymentResultModel(model.getCode(), model.getDesc(), model.getData(), purchaseToken, sku);
    }
  }
  }

  @java.lang.Override
  public void accept(java.lang.Object input) {
    // Reads first and second the way the two-argument constructor stores them, whatever the mode
    // field holds.
    UserRepositoryImpl repository =
        (UserRepositoryImpl) this.second;
    String key =
        (String) this.first;
    UserVipOwnerModel model = (UserVipOwnerModel) input;
    Intrinsics.checkNotNullParameter(repository, "this$0");
    Intrinsics.checkNotNullParameter(key, "$key");
    PreferenceStore store = repository.container.cache;
    Intrinsics.checkNotNullExpressionValue(model, "it");
    Objects.requireNonNull(store);
    // Written as JSON under key, the form the store's getVipOwner reads.
    store.saveVipOwner(key, model);
    // The VIP info request's deduplicator entry is cleared only after the new model is in the
    // cache.
    RequestDeduplicator.INSTANCE.invalidate("user_detail_vip_info");
  }


}
