// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"): only the
// members the app calls, by the obfuscated names it calls them by.

package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

/** Immutable list: zzl = empty list. */
public final class zzu {
    private zzu() {
    }

    public static <E> List<E> zzl() {
        return Collections.emptyList();
    }
}
