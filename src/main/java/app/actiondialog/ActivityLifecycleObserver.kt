/*
 * Application-wide activity callbacks. On every activity start they apply translucent and light
 * status-bar styling from the theme and resources. On resume they ask the activity's
 * ActionDialogFragment to load the "APP" page dialog, unless that resume follows a pause by 100 ms
 * or less.
 */
package app.actiondialog

import android.app.Activity
import android.app.Application
import android.os.Bundle
import statusbar.StatusBarUtils
import com.lorsania.app.R
import group.video.common.BaseConfigActivity

class ActivityLifecycleObserver : Application.ActivityLifecycleCallbacks {
    private var lastPausedTime = 0L

    override fun onActivityStarted(activity: Activity) {
        // Reads windowTranslucentStatus from the activity theme, defaulting to false, and recycles
        // the TypedArray right after.
        val attrs = activity.theme.obtainStyledAttributes(
            intArrayOf(
                android.R.attr.windowTranslucentStatus
            ))
        val status = attrs.getBoolean(0, false)
        attrs.recycle()
        if (status) {
            StatusBarUtils.translucent(activity.window)
        }
        if (activity.resources.getBoolean(R.bool.app_theme_light)) {
            StatusBarUtils.setLightStatusBar(activity.window, true)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // lastPausedTime starts at 0, so the first resume passes. A resume 50 ms after a pause, as
        // when one activity hands over to another, is skipped.
        if (System.currentTimeMillis() - lastPausedTime > 100 && activity is BaseConfigActivity) {
            (activity.actionDialogFragment as? ActionDialogFragment)?.loadDialogData("APP")
        }

    }

    override fun onActivityPaused(activity: Activity) {
        lastPausedTime = System.currentTimeMillis()
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }


}
