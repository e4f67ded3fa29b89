package group.deny.common

import android.app.Activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import locator.AppLocale

import com.google.android.gms.tasks.TaskExecutors

import app.update.AppUpdateManagerProvider
import app.update.InAppUpdateInstallListener

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import java.util.Calendar
import java.util.TimeZone

open class InAppUpdateLifecycle(val activity: Activity) : DefaultLifecycleObserver {

  val autoCheckEnabled = true
  /** The stored time of the last update reminder ("last_remind_in_app_update_time"). */
  val preferences = AppLocale.store.cache
  /** Reminds again on the same day. */
  var forceRemind = false
  /**
   * The manager is created on first use, not when the lifecycle object is built.
   */
  val appUpdateManager: AppUpdateManager by lazy(AppUpdateManagerProvider(this))
  val updateListener = InAppUpdateInstallListener(this)

  override fun onCreate(owner: LifecycleOwner) {
    if (autoCheckEnabled) {
      requestUpdate(0)
    }
  }

  fun requestUpdate(requestCode: Int) {
    val appUpdateInfo = appUpdateManager.appUpdateInfo
    appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD) { onUpdateCheck(it, requestCode) }
    appUpdateManager.registerListener(updateListener)
  }

  override fun onStart(owner: LifecycleOwner) {
  }

  override fun onResume(owner: LifecycleOwner) {
  }

  override fun onStop(owner: LifecycleOwner) {
  }

  override fun onPause(owner: LifecycleOwner) {
  }

  override fun onDestroy(owner: LifecycleOwner) {
    // Removes the listener that requestUpdate registers. Each requestUpdate call registers it
    // again.
    appUpdateManager.unregisterListener(updateListener)
  }

  fun getUpdateManager(): AppUpdateManager = appUpdateManager

  /** A downloaded update waits to be installed: the owner offers it. */
  fun onUpdateDownloaded() = onReset()

  /**
   * What the store reports: a downloaded update (install status 11) is offered; an available one
   * (availability 2) starts the update flow at most once a day (GMT+8 days) unless [forceRemind].
   * Kind 0 tries the flexible flow first and falls back to the immediate one; other kinds try
   * only the immediate one. The reminder time is stored even when no flow started.
   */
  fun onUpdateCheck(info: AppUpdateInfo, kind: Int) {
    if (info.installStatus() == InstallStatus.DOWNLOADED) {
      onUpdateDownloaded()
    } else if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
      val lastRemindTime = preferences.getLong("last_remind_in_app_update_time")
      val now = System.currentTimeMillis()
      // 0 means no reminder was stored. Under 24 hours apart, an equal day of month is the same
      // day: 23:00 and 01:00 are two hours apart but fall on different days.
      val sameDay = lastRemindTime != 0L && Math.abs(lastRemindTime - now) < 86400000L &&
        Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).apply { timeInMillis = lastRemindTime }.get(Calendar.DAY_OF_MONTH) ==
        Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).apply { timeInMillis = now }.get(Calendar.DAY_OF_MONTH)
      if (!sameDay || forceRemind) {
        if (kind == 0 && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
          getUpdateManager().startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
        } else if (info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
          getUpdateManager().startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
        }
        preferences.putLong("last_remind_in_app_update_time", System.currentTimeMillis())
      }
    }
  }

  /** The settings screen's "check update": asks the store now, even if reminded today. */
  fun checkUpdate() {
    forceRemind = true
    requestUpdate(0)
  }

  /** Installs a downloaded update. */
  fun startUpdateFlow() {
    appUpdateManager.completeUpdate()
  }

  open fun onReset() {

  }
}
