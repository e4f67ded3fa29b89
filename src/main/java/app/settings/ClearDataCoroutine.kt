package app.settings

import app.common.Constants
import com.tencent.mmkv.MMKV
import group.video.common.ui.settings.SettingsFragment
import java.io.File

/**
 * Passes the app's data directory to clearDirectory, then empties default MMKV storage.
 */
fun clearData(fragment: SettingsFragment) {
    val file = File("data/data/" + fragment.requireContext().packageName)
    Constants.clearDirectory(file)
    MMKV.defaultMMKV().clearAll()
    MMKV.defaultMMKV().clearMemoryCache()
}
