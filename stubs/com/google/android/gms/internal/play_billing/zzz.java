// Stand-in for Google Play Billing Library 5.1.0 (not rebuilt; see README "Stand-ins"): only the
// members the app calls, by the obfuscated names it calls them by.

package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

/** Iterables: zza = first element, or the default. */
public final class zzz {
    private zzz() {
    }

    public static Object zza(Iterable<?> items, Object defaultValue) {
        Iterator<?> it = items.iterator();
        return it.hasNext() ? it.next() : defaultValue;
    }
}
