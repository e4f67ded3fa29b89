/*
 * Reads the feedback screen's navigation arguments from a Bundle. Each key is optional: a missing
 * feed_id or feed_type becomes 0, and a missing reply becomes false.
 */
package feedback

import android.os.Bundle
import androidx.navigation.NavArgs

data class SubmitFeedBackFragmentArgs(
    val feedId: Int = 0,
    val feedType: Int = 0,
    val reply: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubmitFeedBackFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = SubmitFeedBackFragmentArgs::class.java.classLoader
            val __feedId : Int
            if (bundle.containsKey("feed_id")) {
                __feedId = bundle.getInt("feed_id")
            } else {
                __feedId = 0
            }
            val __feedType : Int
            if (bundle.containsKey("feed_type")) {
                __feedType = bundle.getInt("feed_type")
            } else {
                __feedType = 0
            }
            val __reply : Boolean
            if (bundle.containsKey("reply")) {
                __reply = bundle.getBoolean("reply")
            } else {
                __reply = false
            }
            // The values are taken as present or defaulted, for example an empty bundle yields (0,
            // 0, false).
            return SubmitFeedBackFragmentArgs(__feedId, __feedType, __reply)
        }
    }
}
