/*
 * Static calls for Java. The install id comes straight from ChannelInfo, and the advertising id is
 * stored in the cache under "advertising_id".
 */
package fg

import android.content.Context
import channel.ChannelInfo
import locator.AppLocale

/** The ids that sign this device's guest sign-in: the install id, or the advertising id once known. */
object InstallIdProvider {
    @JvmStatic
    fun getInstallId(context: Context): String = ChannelInfo.getInstallId(context)

    /** Keeps a usable advertising id for the next start. */
    @JvmStatic
    fun cacheAdvertisingId(id: String) = AppLocale.store.cache.putString("advertising_id", id)
}
