/*
 * Builds the form for a purchase charge, sends it with the API service's charge call used here,
 * and maps the reply with a PurchaseMapper that holds the purchase token and SKU. It differs from
 * ChannelOrderRequestCallable in carrying no channel code and in the mapper's kind value, 7.
 * Package name, SKU and purchase token must be non-null. Order id and book id may be null.
 */
package app.account;

import component.ApiComponent;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import w7.PurchaseMapper;
import com.elritix.data.network.model.PaymentResultModel;
import io.reactivex.Single;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OrderRequestCallable implements Callable<Single<PaymentResultModel>> {
    public final PurchaseRepository repository;
    public final String packageName;
    public final String sku;
    public final String purchaseToken;
    public final String orderId;
    public final String bookId;

    public OrderRequestCallable(PurchaseRepository purchaseRepository, String str, String str2, String str3, String str4, String str5) {
        this.repository = purchaseRepository;
        this.packageName = str;
        this.sku = str2;
        this.purchaseToken = str3;
        this.orderId = str4;
        this.bookId = str5;
    }

    @Override
    public final Single<PaymentResultModel> call() {
        PurchaseRepository this$0 = this.repository;
        String packageName = this.packageName;
        String sku = this.sku;
        String purchaseToken = this.purchaseToken;
        String orderId = this.orderId;
        String bookId = this.bookId;
        // Throws at once when a required argument is null.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(packageName, "$packageName");
        Intrinsics.checkNotNullParameter(sku, "$sku");
        Intrinsics.checkNotNullParameter(purchaseToken, "$purchaseToken");
        // The section is read from the cache at call time and sent as text, so section 5 becomes
        // "5".
        int section = this$0.container.cache.getSection();
        ApiComponent api = this$0.container.api;
        Objects.requireNonNull(api);
        Pair[] params = new Pair[5];
        params[0] = new Pair<>("package_name", packageName);
        params[1] = new Pair<>("product_id", sku);
        params[2] = new Pair<>("purchase_token", purchaseToken);
        // A null order id becomes an empty string, so order_id is always in the form.
        String order = orderId == null ? "" : orderId;
        params[3] = new Pair<>("order_id", order);
        String sectionValue = String.valueOf(section);
        params[4] = new Pair<>("section", sectionValue);
        Map map = MapsKt.mutableMapOf(params);
        // book_id is added only when given, which makes six entries instead of five. put returns
        // null because the key is new.
        if (bookId != null) {
            String previous = (String) map.put("book_id", bookId);
        }
        return api.getService().chargeGoogle(map).map(new PurchaseMapper(purchaseToken, sku, 7));
    }
}
