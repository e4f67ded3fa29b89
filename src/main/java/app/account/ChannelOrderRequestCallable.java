/*
 * Builds the form for a purchase charge that can also carry a channel code, sends it with the API
 * service's charge call used here, and maps the reply with a PurchaseMapper that holds the
 * purchase token and SKU. Package name, SKU and purchase token must be non-null. Order id, book id
 * and channel code may be null. The form is built only when call() runs, so it uses the section
 * current at that moment.
 */
package app.account;

import component.ApiComponent;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import com.elritix.data.network.model.PaymentResultModel;
import io.reactivex.Single;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import w7.PurchaseMapper;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelOrderRequestCallable implements Callable<Single<PaymentResultModel>> {
    public final PurchaseRepository repository;
    public final String packageName;
    public final String sku;
    public final String purchaseToken;
    public final String orderId;
    public final String bookId;
    public final String channelCode;

    public ChannelOrderRequestCallable(PurchaseRepository purchaseRepository, String str, String str2, String str3, String str4, String str5, String str6) {
        this.repository = purchaseRepository;
        this.packageName = str;
        this.sku = str2;
        this.purchaseToken = str3;
        this.orderId = str4;
        this.bookId = str5;
        this.channelCode = str6;
    }

    @Override
    public final Single<PaymentResultModel> call() {
        PurchaseRepository purchaseRepository = this.repository;
        String str = this.packageName;
        String str2 = this.sku;
        String str3 = this.purchaseToken;
        String str4 = this.orderId;
        String str5 = this.bookId;
        String str6 = this.channelCode;
        // These checks throw at once if a required value is null, before any map is built.
        Intrinsics.checkNotNullParameter(purchaseRepository, "this$0");
        Intrinsics.checkNotNullParameter(str, "$packageName");
        Intrinsics.checkNotNullParameter(str2, "$sku");
        Intrinsics.checkNotNullParameter(str3, "$purchaseToken");
        int section = purchaseRepository.container.cache.getSection();
        ApiComponent api = purchaseRepository.container.api;
        Objects.requireNonNull(api);
        // The five fixed entries are always present and the optional ones are added as extra keys,
        // so the map ends up with five to seven entries.
        Pair[] params = new Pair[5];
        params[0] = new Pair<>("package_name", str);
        params[1] = new Pair<>("product_id", str2);
        params[2] = new Pair<>("purchase_token", str3);
        // A null order id is sent as an empty string instead of being left out, so order_id is
        // always present.
        String order = str4 == null ? "" : str4;
        params[3] = new Pair<>("order_id", order);
        // The section is sent as text, so section 3 becomes "3".
        String sectionValue = String.valueOf(section);
        params[4] = new Pair<>("section", sectionValue);
        Map map = MapsKt.mutableMapOf(params);
        // channel_code and book_id are added only when given. Neither key is among the first five,
        // so put returns null and nothing is replaced.
        if (str6 != null) {
            String previous = (String) map.put("channel_code", str6);
        }
        if (str5 != null) {
            String previous = (String) map.put("book_id", str5);
        }
        return api.getService().chargeHuawei(map).map(new PurchaseMapper(str3, str2, 6));
    }
}
