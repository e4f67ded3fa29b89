// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"): only the
// members the app calls, by the obfuscated names it calls them by.

package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Details of one SKU, read from its JSON: a() = id, b() = type, c() = package name. */
public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        // Play Billing's SkuDetails throws when productId or type is empty, but this stub accepts
        // both.
        this.b = new JSONObject(json);
    }

    public String a() {
        return b.optString("productId");
    }

    public String b() {
        return b.optString("type");
    }

    public String c() {
        return b.optString("packageName");
    }
}
