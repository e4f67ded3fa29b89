package group.deny.common

import android.app.Activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.account.UserPreferenceRepository

import bookshelf.ActionDispatcher

import locator.AppLocale

import com.google.android.gms.tasks.TaskExecutors

import app.update.AppUpdateManagerProvider
import app.update.InAppUpdateInstallListener

import com.google.android.play.core.appupdate.AppUpdateManager

open class InAppUpdateLifecycle(val activity: Activity) : DefaultLifecycleObserver {

  val autoCheckEnabled = true
  val userSession = AppLocale.preferenceRepository()
  /**
   * The manager is created on first use, not when the lifecycle object is built.
   */
  val appUpdateManager: AppUpdateManager by lazy(AppUpdateManagerProvider(this))
  val updateListener = InAppUpdateInstallListener(this)

  override fun onCreate(owner: LifecycleOwner) {
    if (!autoCheckEnabled) {
      requestUpdate(0)
    }
  }

  fun requestUpdate(requestCode: Int) {
    val appUpdateInfo = appUpdateManager.appUpdateInfo
    appUpdateInfo.addOnSuccessListener(TaskExecutors.MAIN_THREAD, ActionDispatcher(this, requestCode))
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

  /** Asks the store whether an update is out, as the settings screen's "check update" does. */
  fun checkUpdate() = requestUpdate(0)

  /** Installs a downloaded update. */
  fun startUpdateFlow() {
    appUpdateManager.completeUpdate()
  }

  open fun onReset() {

  }
}
