/*
 * Only builds the intents, and callers start them. Both go through one deep-link builder and
 * differ only in the page.
 */
package group.video.common.ui.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.config.Urls

/**
 * Intents that open the terms and the privacy policy in the app's own web screen, through its
 * deep link (dkwj://navigator/act?url=...).
 */
object TrueWebActivity {
    const val TERMS = "https://web.app.example/v1/terms.html"

    @JvmStatic
    fun terms(context: Context): Intent = open(context, TERMS)

    @JvmStatic
    fun privacy(context: Context): Intent = open(context, Urls.PRIVACY_POLICY)

    private fun open(context: Context, url: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("dkwj://navigator/act?url=" + Uri.encode(url))).setPackage(context.packageName)
}
