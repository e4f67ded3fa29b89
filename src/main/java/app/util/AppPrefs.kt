/*
 * Opens the offline H5 preferences and parses the package index from JSON into PackageInfo2 items.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import app.model.PackageInfo2
import core.H5Config
import org.json.JSONArray

/** Preferences of the offline H5 package sync: the package index and the enable switch. */
object AppPrefs {
    /**
     * Looked up again on every call from H5Config.context, under "h5_offline", in private mode.
     */
    fun preferences(): SharedPreferences =
        H5Config.context.getSharedPreferences("h5_offline", Context.MODE_PRIVATE)

    /** Reads package items; [local] items (the stored index) also carry their filePath. */
    fun parsePackageInfoList(array: JSONArray, local: Boolean): List<PackageInfo2> =
        (0 until array.length()).map {
            val o = array.getJSONObject(it)
            // name, url and update_time are required, and getString or getLong throws
            // JSONException when one is missing. size falls back to 0, and filePath to an empty
            // string when local is true; it is null otherwise.
            PackageInfo2(o.getString("name"), o.getString("url"), o.getLong("update_time"), o.optLong("size"),
                if (local) o.optString("filePath") else null)
        }
}
