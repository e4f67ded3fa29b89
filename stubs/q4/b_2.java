// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"), under the
// obfuscated name the app calls it by.
// BillingClientImpl. There is no Play Store here: the client connects, gives the details of the
// SKUs in its catalogue (the products and Prime plans of the replacement server's seed, as the
// Play Console would list them), answers every buy request unpaid (USER_CANCELED) and owns no
// purchase; only a test's own call to testPurchase hands it one.

package q4;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    /** Connection state: 0 disconnected, 2 connected, 3 closed. */
    public volatile int a;
    public final String b = "5.1.0";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Receiver d = new Receiver();
    public final Context e;
    public Object f;
    public u_2 g;
    /** Feature flags: h subscriptions, j/k extra params (API 9), m offer tokens, n API 15, o multi-item, p ProductDetails. */
    public boolean h, j = true, k = true, m, n, o, p, q, r;
    public ExecutorService s;
    private final i_2 listener;
    private final List<Purchase> owned = Collections.synchronizedList(new ArrayList<>());

    /**
     * enablePendingPurchases is never read, while the library's builder throws unless pending
     * purchases are enabled.
     */
    public b_2(boolean enablePendingPurchases, Context context, i_2 listener) {
        this.e = context.getApplicationContext();
        this.listener = listener;
    }

    /** startConnection. */
    public void j(c_2 stateListener) {
        if (i()) {
            stateListener.f(v_2.a);
            return;
        }
        // No service is bound, and a closed client (state 3) connects again, where the library
        // answers that it was closed.
        a = 2;
        f = new Object();
        g = new u_2();
        g.c = stateListener;
        c.post(() -> stateListener.f(v_2.a));
    }

    /** isReady. */
    public boolean i() {
        return a == 2 && f != null;
    }

    /** Handler that async results are delivered on. */
    public Handler k() {
        return c;
    }

    /** Reports a launch failure through onPurchasesUpdated. */
    public void l(e_2 result) {
        listener.i(result, null);
    }

    /** Result when a request could not be submitted. */
    public e_2 m() {
        return v_2.i;
    }

    /** Runs a request off the main thread; onTimeout runs if it is not done within the time. */
    public <T> Future<T> o(Callable<T> callable, long timeoutMs, Runnable onTimeout, Handler handler) {
        if (s == null) {
            s = Executors.newSingleThreadExecutor();
        }
        try {
            Future<T> future = s.submit(callable);
            if (onTimeout != null) {
                handler.postDelayed(() -> {
                    if (!future.isDone() && !future.isCancelled()) {
                        future.cancel(true);
                        onTimeout.run();
                    }
                }, (long) (timeoutMs * 0.95));
            }
            return future;
        } catch (Exception ex) {
            return null;
        }
    }

    /** The store's catalogue by SKU id: price in hundredths and currency, read from the seed file. */
    private static Map<String, JSONObject> catalogue() {
        Map<String, JSONObject> skus = new HashMap<>();
        try {
            // A missing or malformed seed file gives an empty catalogue, so every query succeeds
            // with no details.
            File seed = new File(System.getProperty("backend.seed", "stubs/fakebackend/seed.json"));
            JSONObject data = new JSONObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
            for (String key : new String[] {"products", "vip_plans"}) {
                JSONArray list = data.optJSONArray(key);
                for (int i = 0; list != null && i < list.length(); i++) {
                    skus.put(list.getJSONObject(i).getString("id"), list.getJSONObject(i));
                }
            }
        } catch (Exception ignored) {
        }
        return skus;
    }

    /** querySkuDetailsAsync: the catalogue's details of each asked SKU; an unknown SKU has none. */
    public void querySkuDetailsAsync(String type, List<String> skus, r_2 detailsListener) {
        if (!i()) {
            detailsListener.a(v_2.i, Collections.emptyList());
            return;
        }
        o(() -> {
            List<SkuDetails> details = new ArrayList<>();
            Map<String, JSONObject> catalogue = catalogue();
            for (String sku : skus) {
                JSONObject item = catalogue.get(sku);
                if (item == null) {
                    continue;
                }
                try {
                    NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
                    format.setCurrency(Currency.getInstance(item.getString("currency")));
                    // Prices in the seed are in hundredths: price 499 in USD gives "$4.99" and
                    // 4990000 micros.
                    details.add(new SkuDetails(new JSONObject().put("productId", sku).put("type", type)
                            .put("price", format.format(item.getInt("price") / 100.0))
                            .put("price_amount_micros", item.getInt("price") * 10000L)
                            .put("price_currency_code", item.getString("currency")).toString()));
                } catch (JSONException ignored) {
                }
            }
            c.post(() -> detailsListener.a(v_2.a, details));
            return null;
        }, 30000L, () -> detailsListener.a(v_2.j, Collections.emptyList()), c);
    }

    /** The answer to a buy request: nothing was paid. */
    Bundle buyIntent() {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 1);
        bundle.putString("DEBUG_MESSAGE", "No Play Store: the purchase was not paid.");
        return bundle;
    }

    List<Purchase> owned() {
        return new ArrayList<>(owned);
    }

    /** Consumes an owned purchase by token; false when none has it. */
    boolean consumeOwned(String token) {
        synchronized (owned) {
            for (Iterator<Purchase> it = owned.iterator(); it.hasNext(); ) {
                if (it.next().b().equals(token)) {
                    it.remove();
                    return true;
                }
            }
        }
        return false;
    }

    /** For tests only: the purchase is owned (restorable, consumable) and reported as bought. */
    public void testPurchase(Purchase purchase) {
        owned.add(purchase);
        List<Purchase> list = new ArrayList<>();
        list.add(purchase);
        listener.i(v_2.a, list);
    }

    /** The local broadcast manager of the connection: i = unregister. */
    public static class Receiver {
        /**
         * Empty: no receiver was ever registered here, so unregistering does nothing.
         */
        public void i() {
        }
    }
}
