package util

import android.view.Window
import statusbar.StatusBarUtils

/** Dark status bar icons over a light screen when [light]. */
fun Window.setLightStatusBar(light: Boolean) = StatusBarUtils.setLightStatusBar(this, light)
