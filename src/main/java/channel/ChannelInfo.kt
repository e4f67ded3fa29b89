/*
 * Holds install-wide values in static fields that other code reads and writes directly, and keeps
 * two of them in the "channel" preferences: the install id and the media source. report stores a
 * non-empty media source before it sends the launch event.
 */
package channel

import analytics.SensorsAnalytics
import android.content.Context
import java.util.UUID

/**
 * The install's channel ("fc"), media source and version, set by VideoApp.onCreate from the
 * "channel" preferences, and the install id.
 */
object ChannelInfo {
    @JvmField
    var CHANNEL: String? = "1"

    @JvmField
    var mediaSource: String? = ""

    @JvmField
    var versionName: String? = ""

    /** A random id made on the first call and kept in the "channel" preferences. */
    @JvmStatic
    fun getInstallId(context: Context): String {
        val prefs = context.getSharedPreferences("channel", Context.MODE_PRIVATE)
        // The first call stores a fresh random UUID with apply(); later calls return that stored
        // value.
        return prefs.getString("install_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("install_id", it).apply()
        }
    }

    /**
     * Reports how the app was opened ([code], e.g. "12000" for a OneLink) with its media source;
     * a non-empty media source is kept as the install's.
     */
    @JvmStatic
    fun report(context: Context, code: String, mediaSource: String) {
        if (mediaSource.isNotEmpty()) {
            this.mediaSource = mediaSource
            context.getSharedPreferences("channel", Context.MODE_PRIVATE).edit()
                .putString("media_source", mediaSource).apply()
        }
        // A null CHANNEL is sent as an empty string, and an empty media source is still reported.
        SensorsAnalytics.track("app_launch", mapOf("launch_type" to code, "media_source" to mediaSource, "channel" to (CHANNEL ?: "")))
    }
}
