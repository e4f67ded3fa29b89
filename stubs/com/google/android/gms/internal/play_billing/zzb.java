// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"): only the
// members the app calls, by the obfuscated names it calls them by.

package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;
import q4.d_2;

/** Billing helper: bundle readers, request bundle, logging. */
public final class zzb {
    private zzb() {
    }

    /** Response code of a result bundle (ERROR 6 when there is none). */
    public static int zzb(Bundle bundle, String tag) {
        return bundle == null ? 6 : bundle.getInt("RESPONSE_CODE", 0);
    }

    /** Debug message of a result bundle. */
    public static String zzk(Bundle bundle, String tag) {
        return bundle == null ? "" : bundle.getString("DEBUG_MESSAGE", "");
    }

    /** Extra params of a buy request. */
    public static Bundle zzf(d_2 params, boolean api9, boolean api15, boolean api17, String version) {
        Bundle bundle = new Bundle();
        bundle.putString("playBillingLibraryVersion", version);
        if (params.b != null) {
            bundle.putString("accountId", params.b);
        }
        return bundle;
    }

    public static void zzn(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void zzo(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void zzp(String tag, String msg, Throwable t) {
        Log.w(tag, msg, t);
    }
}
