/*
 * Converts the external web screen's navigation arguments between a Bundle and typed fields,
 * filling in defaults for the optional keys and rejecting a bundle that lacks the book id key.
 */
package externalweb

import android.os.Bundle
import androidx.navigation.NavArgs

data class ExternalWebFragmentArgs(
    val sourceBookId: String?,
    val url: String = "",
    val showTitleBar: Boolean = true
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExternalWebFragmentArgs {
            bundle.classLoader = ExternalWebFragmentArgs::class.java.classLoader
            val __url : String
            if (bundle.containsKey("url")) {
                // A "url" key that is present but holds null throws, while an absent key falls
                // back to the empty string.
                __url = bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                __url = ""
            }
            val __showTitleBar : Boolean
            if (bundle.containsKey("show_title_bar")) {
                __showTitleBar = bundle.getBoolean("show_title_bar")
            } else {
                __showTitleBar = true
            }
            // The key must be present, but its value may be null, so a bundle with
            // "source_book_id" mapped to null yields a null sourceBookId.
            if (!bundle.containsKey("source_book_id")) {
                throw IllegalArgumentException("Required argument \"source_book_id\" is missing and does not have an android:defaultValue")
            }
            val __sourceBookId : String? = bundle.getString("source_book_id")
            return ExternalWebFragmentArgs(__sourceBookId, __url, __showTitleBar)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putBoolean("show_title_bar", this.showTitleBar)
        // All three keys are always written, so a bundle from toBundle passes the presence check
        // in fromBundle even when sourceBookId is null.
        result.putString("source_book_id", this.sourceBookId)
        return result
    }
}
