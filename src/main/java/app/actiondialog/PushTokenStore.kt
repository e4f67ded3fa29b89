/*
 * Saves a push token under a per-platform preference key and then schedules push registration;
 * callers use the shared instance as a function of platform and token.
 */
package app.actiondialog

import androidx.core.content.edit
import app.utils.AppUtils
import prefs.AppPrefs

class PushTokenStore : (String, String) -> Unit {
    companion object {
        val instance = PushTokenStore()
    }

    override fun invoke(platform: String, token: String) {
        when(platform) {
            "Huawei" -> {
                AppPrefs.mPreferences.edit {
                    putString("hw_push_token", token)
                }
            }
            "Google" -> {
                AppPrefs.mPreferences.edit {
                    putString("fcm_token", token)
                }
            }
        }
        // This runs for any platform, including names other than Huawei and Google, whose tokens
        // are not stored.
        AppUtils.schedulePushRegisterWorker()
    }
}
