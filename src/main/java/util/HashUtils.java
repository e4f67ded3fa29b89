/*
 * Folds four fields into a hash by alternating multiply-and-add steps, then one last multiply;
 * Java int arithmetic wraps on overflow.
 */
package util;

/**
 * The hash step that the Epoxy models share: each (multiplier, addend) pair folds one more field
 * into the running hash, the way a generated hashCode() adds its four listener flags.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int hash, int m1, int a1, int m2, int a2, int m3, int a3, int m4, int a4, int m5) {
        // Example: hash 1, every multiplier 2 and addends 3, 0, 1, 0 go 5, 10, 21, 42, then 84.
        return ((((hash * m1 + a1) * m2 + a2) * m3 + a3) * m4 + a4) * m5;
    }
}
