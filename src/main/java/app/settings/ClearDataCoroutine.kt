package app.settings

import app.util.FileUtils
import com.tencent.mmkv.MMKV
import group.video.common.ui.settings.SettingsFragment
import java.io.File

/**
 * Deletes the app's data directory, then empties default MMKV storage.
 */
fun clearData(fragment: SettingsFragment) {
    val file = File(fragment.requireContext().applicationInfo.dataDir)
    FileUtils.deleteDir(file)
    MMKV.defaultMMKV().clearAll()
    MMKV.defaultMMKV().clearMemoryCache()
}
