package util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Store listings. */
object MarketUtils {
    /** Opens [packageName]'s listing in the store app [marketPackage]. */
    @JvmStatic
    fun open(context: Context, packageName: String, marketPackage: String) {
        // NEW_TASK lets a non-Activity context start the screen; if the store app is missing,
        // setPackage leaves no match and startActivity throws ActivityNotFoundException.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                .setPackage(marketPackage)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
