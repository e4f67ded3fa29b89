/*
 * Install facts for Java callers as static getters, read afresh on every access. Channel and
 * version become "" when ChannelInfo holds null.
 */
package config

import android.content.Context
import channel.ChannelInfo
import locator.AppLocale

/** The install's channel, version, id and root folder, as the web screens send them. */
object AppInfo {
    /**
     * Depends on AppLocale.context at each read.
     */
    @JvmStatic
    val ROOT_DIR: String get() = AppLocale.context.filesDir.absolutePath

    @JvmStatic
    val CHANNEL: String get() = ChannelInfo.CHANNEL.orEmpty()

    @JvmStatic
    val VERSION_NAME: String get() = ChannelInfo.versionName.orEmpty()

    @JvmStatic
    fun getInstallId(context: Context): String = ChannelInfo.getInstallId(context)
}
