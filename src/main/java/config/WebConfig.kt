/*
 * Parsed anew from H5Config.baseUrl on each read; null when the url has no host.
 */
package config

import android.net.Uri
import core.H5Config

/** The web pages' host: that of the configured H5 base address. */
object WebConfig {
    @JvmStatic
    val host: String? get() = Uri.parse(H5Config.baseUrl).host
}
