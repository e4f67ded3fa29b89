/*
 * Applies the app locale and an optional fixed font scale to each activity context, sends the back
 * key to onBackPressed, and on every resume warns about clock offset and styles the status bar.
 */
package group.video.common

import android.content.Context
import android.view.KeyEvent

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.lorsania.app.R

import locator.AppLocale

import kotlin.math.abs

import network.ApiFactory

import prefs.AppPrefs

import statusbar.StatusBarUtils

import utils.ListUtils

/**
 * 功能：
 *  - 手机返回键事件分发
 */
@Suppress("unused")
abstract class BaseConfigActivity : AppCompatActivity() {

    /**
     * Being lazy, the fragment lookup runs once on first access, and its result, null included, is
     * kept afterwards.
     */
    val actionDialogFragment: Fragment? by lazy {
        supportFragmentManager.findFragmentByTag("ActionDialogDelegateFragment")
    }

    public final override fun attachBaseContext(base: Context) {
        // The locale is read before AppLocale.refresh() runs, so the configuration gets the value
        // held before that call.
        val locale = AppLocale.locale
        AppLocale.refresh()
        val configuration = base.resources.configuration
        configuration.setLocale(locale)
        // A missing preference counts as true, which leaves the system font scale as it is.
        if (!AppPrefs.mPreferences.getBoolean("settings_system_font", true)) {
            configuration.fontScale = 1f
        }
        base.resources.updateConfiguration(configuration, base.resources.displayMetrics)
        super.attachBaseContext(base.createConfigurationContext(configuration))
    }

    final override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so super never sees the back press.
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    public override fun onResume() {
        super.onResume()

        val sessionManager = AppLocale.store
        // 系统时间偏差超过阈值时提示
        if (abs((sessionManager.api.factory as ApiFactory).headerInterceptor.timeOffset) > 300L) {
            ListUtils.showToast(this, getString(R.string.error_wrong_system_time))
        }

        StatusBarUtils.translucent(window)
        StatusBarUtils.setLightStatusBar(window, true)
    }
}
