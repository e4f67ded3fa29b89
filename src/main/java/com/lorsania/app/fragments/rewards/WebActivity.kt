/*
 * Builds a view intent for this app's deep-link web screen from a string-resource path under the
 * H5 base url.
 */
package com.lorsania.app.fragments.rewards

import android.content.Context
import android.content.Intent
import android.net.Uri
import core.H5Config

/**
 * Intents for the app's own web screen, reached through its deep link
 * (dkwj://navigator/act?url=...&title=...). A remote page is a path under the H5 base url.
 */
object WebActivity {
    fun pageFromRemote(pathRes: Int): Int = pathRes

    fun newIntent(context: Context?, title: String, page: Int): Intent {
        // The base's trailing slashes are dropped, so base "x/" with path "/p" yields "x/p".
        val url = H5Config.baseUrl.trimEnd('/') + context!!.getString(page)
        val link = "dkwj://navigator/act?url=" + Uri.encode(url) + "&title=" + Uri.encode(title)
        return Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
    }
}
