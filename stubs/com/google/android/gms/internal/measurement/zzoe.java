// Stand-in: Firebase measurement's zzoe flag (not on the class path; Firebase Analytics is a
// stand-in too). zzd() gives the flag's value, off.
package com.google.android.gms.internal.measurement;

public final class zzoe {
    public static Object zzd() {
        return Boolean.FALSE;
    }
}
