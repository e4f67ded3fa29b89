// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"): only the
// members the app calls, by the obfuscated names it calls them by.

package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A purchase, read from its JSON: c() = product ids, b() = token, a() = account identifiers. */
public class Purchase {
    public final JSONObject c;
    private final String signature;

    public Purchase(String json, String signature) throws JSONException {
        this.c = new JSONObject(json);
        this.signature = signature;
    }

    public q4.a_2 a() {
        String accountId = c.optString("obfuscatedAccountId", null);
        return accountId == null ? null : new q4.a_2(accountId);
    }

    public String b() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public ArrayList<String> c() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        } else if (c.has("productId")) {
            skus.add(c.optString("productId"));
        }
        return skus;
    }
}
