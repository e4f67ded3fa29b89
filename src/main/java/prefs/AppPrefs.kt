package prefs

import android.content.SharedPreferences

/**
 * The app's plain SharedPreferences files, opened by VideoApp.onCreate: "global_pref",
 * "global_pref_2" and "select_environment_name" (the chosen server environment).
 */
object AppPrefs {
    @JvmStatic
    lateinit var mPreferences: SharedPreferences

    @JvmStatic
    lateinit var mPreferences2: SharedPreferences

    @JvmStatic
    lateinit var environmentPreferences: SharedPreferences

    @JvmStatic
    val mEnvironmentPreference: SharedPreferences
        get() = environmentPreferences
}
