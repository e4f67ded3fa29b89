/*
 * Provides static array helpers: binary search over a sorted prefix, null-aware equality and
 * capacity rounding. It also offers an instance check that asks a native evaluator about a string.
 * isSupported turns any throwable into a CrashGuard report and a false result. The two interface
 * overrides do no work of their own.
 */
package app.util

import app.crash2.CrashGuard
import app.utils.NativeBridge
import com.google.android.gms.internal.measurement.zznv
import jk.b_2
import jk.c0_2
import jk.f0_2
import va.l1
import va.m1_2
import va.n1_2

class ArrayUtils : b_2, l1 {

    companion object {
        @JvmField val EMPTY_INTS = IntArray(0)
        @JvmField val EMPTY_LONGS = LongArray(0)
        @JvmField val EMPTY_OBJECTS = arrayOfNulls<Any?>(0)

        @JvmField val DEFAULT_INSTANCE = ArrayUtils()
        @JvmField val SHARED_INSTANCE = ArrayUtils()

        @JvmField var warned = false
        @JvmField var initialized = false

        /**
         * Searches the first size elements, which must be sorted ascending. It returns a match's
         * index, or the complement of the insertion point. For example, finding 5 in [1,3,7] ends
         * with lo=2 and returns -3.
         */
        @JvmStatic
        fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                // ushr keeps the midpoint non-negative even when lo + hi overflows Int.
                val mid = (lo + hi) ushr 1
                val v = array[mid]
                when {
                    v < value -> lo = mid + 1
                    v > value -> hi = mid - 1
                    else -> return mid
                }
            }
            return lo.inv()
        }
        
        /**
         * The same search over longs. A negative result r means not found, with ~r as the
         * insertion index.
         */
        @JvmStatic
        fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
            var lo = 0
            var hi = size - 1
            while (lo <= hi) {
                val mid = (lo + hi) ushr 1
                val v = array[mid]
                when {
                    v < value -> lo = mid + 1
                    v > value -> hi = mid - 1
                    else -> return mid
                }
            }
            return lo.inv()
        }

        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean {
            // Two nulls are equal through the identity check. A null a with a non-null b is
            // unequal.
            return a === b || (a != null && a.equals(b))
        }

        /**
         * Grows the byte size (size times 4) to the first value of 2^shift minus 12 that fits. For
         * example, size 10 is 40 bytes, fits 52, and gives 13.
         */
        @JvmStatic
        fun idealIntArraySize(size: Int): Int {
            var bytes = size * 4
            for (shift in 4..31) {
                val candidate = (1 shl shift) - 12
                if (bytes <= candidate) {
                    bytes = candidate
                    break
                }
            }
            return bytes / 4
        }

        @JvmStatic
        fun idealLongArraySize(size: Int): Int {
            // With 8-byte elements, size 10 is 80 bytes, which fits 116, giving 14.
            var bytes = size * 8
            for (shift in 4..31) {
                val candidate = (1 shl shift) - 12
                if (bytes <= candidate) {
                    bytes = candidate
                    break
                }
            }
            return bytes / 8
        }
    }

    fun isSupported(value: String): Boolean {
        if (CrashGuard.isIgnored(this)) {
            return false
        }

        var result: String? = null
        return try {
            if (!CrashGuard.isIgnored(this)) {
                // a failed evaluation is reported and counts as unsupported
                try {
                    val floats = FloatArray(30) { 0f }
                    val response = NativeBridge.evaluate(
                        1,
                        arrayOf(floats),
                        arrayOf(value)
                    )
                    // A null response or a null first entry becomes "none", and the final
                    // comparison reads that as unsupported.
                    result = if (response != null) response[0] ?: "none" else "none"
                } catch (t: Throwable) {
                    CrashGuard.report(t, this)
                    return false
                }
            }
            result != "none"
        } catch (t: Throwable) {
            CrashGuard.report(t, this)
            false
        }
    }

    override fun a(c: f0_2?, response: c0_2) {
        // no-op
    }

    override fun zza(): zznv {
        // the field is read before the call, its value is not used
        val supplier: m1_2 = n1_2.c
        return zznv.zzd()
    }
}
