/*
 * fromBundle reads any stored type through toString, so "12" or 12 both give 12. A missing or
 * non-numeric value gives 0.
 */
package feedback

import android.os.Bundle
import androidx.navigation.NavArgs

/** The feedback thread's argument: the nav graph and its deep link pass feed_id as text. */
data class FeedBackArgs(val feedbackId: Int = 0) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedBackArgs =
            FeedBackArgs(bundle.get("feed_id")?.toString()?.toIntOrNull() ?: 0)
    }
}
