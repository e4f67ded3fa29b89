package group.deny.common

import android.app.Activity

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.account.UserPreferenceRepository

import bookshelf.ActionDispatcher

import core.AppLocale

import ic.d_2

import app.update.AppUpdateManagerProvider
import app.update.InAppUpdateInstallListener

import zb.b_2

open class InAppUpdateLifecycle(val activity: Activity) : DefaultLifecycleObserver {

  val autoCheckEnabled = true
  val userSession = AppLocale.getRepository() as UserPreferenceRepository
  /**
   * The manager is created on first use, not when the lifecycle object is built.
   */
  val appUpdateManager: b_2 by lazy(AppUpdateManagerProvider(this))
  val updateListener = InAppUpdateInstallListener(this)

  override fun onCreate(owner: LifecycleOwner) {
    if (!autoCheckEnabled) {
      requestUpdate(0)
    }
  }

  fun requestUpdate(requestCode: Int) {
    val appUpdateInfo = appUpdateManager.b()
    appUpdateInfo.a(d_2.a, ActionDispatcher(this, requestCode))
    appUpdateManager.e(updateListener)
  }

  override fun onStart(owner: LifecycleOwner) {
  }

  override fun onPause(owner: LifecycleOwner) {
  }

  override fun onResume(owner: LifecycleOwner) {
  }

  override fun onStop(owner: LifecycleOwner) {
  }

  override fun onDestroy(owner: LifecycleOwner) {
    // Removes the listener that requestUpdate registers. Each requestUpdate call registers it
    // again.
    appUpdateManager.d(updateListener)
  }

  open fun onReset() {

  }
}
