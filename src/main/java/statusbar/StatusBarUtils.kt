/*
 * Adjusts a window's status bar through window flags and the decor view's system UI bits, and a
 * null window is ignored.
 */
package statusbar

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

/** The status bar of a window: drawn over the content, with dark or light icons. */
object StatusBarUtils {
    /** Lays the content out under a transparent status bar. */
    @JvmStatic
    fun translucent(window: Window?) {
        window ?: return
        // The translucent flag makes the system draw its own scrim. So it is cleared, and the
        // window draws the bar background itself, which lets the transparent colour apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** Dark icons (for a light status bar) when [light], else light icons. */
    @JvmStatic
    fun setLightStatusBar(window: Window?, light: Boolean) {
        window ?: return
        val decor = window.decorView
        decor.systemUiVisibility = if (light) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            // Masking with the inverted bit clears only the light-icon flag and keeps every other
            // flag.
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }
}
