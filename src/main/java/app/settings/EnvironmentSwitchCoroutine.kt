/*
 * Switches the backend environment chosen in a radio group. App data is wiped on an IO thread, the
 * choice is written to the environment preferences with modify_environment set, and then the
 * process is killed. The class adapts switchEnvironment into a coroutine body that takes the group
 * and fragment.
 */
package app.settings

import android.os.Process
import android.widget.RadioGroup
import prefs.AppPrefs
import com.lorsania.app.R
import group.video.common.ui.settings.SettingsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

suspend fun switchEnvironment(it: RadioGroup, fragment: SettingsFragment) {
    // Wiping runs before the new values are written, so deleting the data directory cannot erase
    // them.
    withContext(Dispatchers.IO) {
        clearData(fragment)
    }
    // Each checked id maps to one environment name; no selection or an unknown id falls back to
    // test.
    when (it.checkedRadioButtonId) {
        R.id.about_environment1 -> {
            // commit writes synchronously, so the values are on disk before the process is killed
            // below.
            val editor = AppPrefs.mEnvironmentPreference.edit()
            editor.putString("current_environment", "test")
                .commit()
            editor.putBoolean("modify_environment", true)
                .commit()
            editor.apply()
        }

        R.id.about_environment2 -> {
            val editor = AppPrefs.mEnvironmentPreference.edit()
            editor.putString("current_environment", "stage")
                .commit()
            editor.putBoolean("modify_environment", true)
                .commit()
            editor.apply()
        }

        R.id.about_environment3 -> {
            val editor = AppPrefs.mEnvironmentPreference.edit()
            editor.putString("current_environment", "product")
                .commit()
            editor.putBoolean("modify_environment", true)
                .commit()
            editor.apply()
        }

        else -> {
            val editor = AppPrefs.mEnvironmentPreference.edit()
            editor.putString("current_environment", "test")
                .commit()
            editor.putBoolean("modify_environment", true)
                .commit()
            editor.apply()
        }
    }

    // Ending the process drops all in-memory state tied to the old environment.
    val pid: Int = Process.myPid()
    Process.killProcess(pid)
}

/** The coroutine body that a radio change launches: [switchEnvironment] for that group. */
class EnvironmentSwitchCoroutine(
    private val group: RadioGroup,
    private val fragment: SettingsFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * A suspend function can be called as a plain function taking its continuation last; it
     * returns either the value or the suspension marker.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (::switchEnvironment as (RadioGroup, SettingsFragment, Continuation<Unit>) -> Any?)(group, fragment, continuation)
}
