/*
 * Runs the settings fragment on a Robolectric activity to check the cache-size row and the
 * clear-cache button. It also drives a configuration change on a started app to check that a new
 * system locale is taken up without recreating the activity. The cache test writes a file that the
 * screen is expected to count, then polls through waitFor, because computing the size and clearing
 * finish off the main thread. The locale test uses the controller from LaterStartTest's
 * laterStart.
 */
package group.video.common.ui.settings

import android.content.res.Configuration
import android.os.LocaleList
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.lorsania.app.R
import com.lorsania.app.LaterStartTest
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Locale

/** The settings screen's cache row: its size, and clearing it; the system language taken up by the running app. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest : LaterStartTest() {
    @Test
    fun clearCacheEmptiesTheCacheFolderAndShowsZero() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // A 3 × 1024 byte file under image_manager_disk_cache, so the row is expected to read 3KB.
        val cached = File(activity.cacheDir, "image_manager_disk_cache/a.0").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3 * 1024)) }
        val screen = SettingsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val size = screen.requireView().findViewById<TextView>(R.id.settings_cache_size)!!
        waitFor { size.text.toString() == "3KB" }

        screen.requireView().findViewById<android.view.View>(R.id.settings_clear_cache)!!.performClick()

        // After clearing, the row reads 0KB and the file itself is gone from disk.
        waitFor { size.text.toString() == "0KB" }
        assertFalse(cached.exists())
    }

    @Test
    fun systemLanguageChangeAppliesToTheRunningApp() {
        val controller = laterStart()
        val activity = controller.get()
        // zh-SG is expected to map to Locale.SIMPLIFIED_CHINESE and to be stored as the language
        // zh-CN.
        val config = Configuration(activity.resources.configuration).apply { setLocales(LocaleList(Locale.forLanguageTag("zh-SG"))) }

        controller.configurationChange(config)

        // The same instance means the change was handled in place, without recreating the
        // activity.
        assertSame(activity, controller.get())
        assertEquals(Locale.SIMPLIFIED_CHINESE, AppLocale.locale)
        assertEquals("zh-CN", AppLocale.appStore.prefs.getLanguage())
    }

    /** Lets the io work finish and its answer reach the main thread. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 100 rounds of idle, check and a 50 ms sleep, about five seconds in all; the final
        // assertEquals turns a timeout into a test failure.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertEquals(true, done())
    }
}
