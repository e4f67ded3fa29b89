package group.deny.common

import android.app.Activity

import androidx.lifecycle.f_2
import androidx.lifecycle.s_2

import app.account.UserPreferenceRepository

import bookshelf.ActionDispatcher

import locator.AppLocale

import ic.d_2

import app.update.AppUpdateManagerProvider
import app.update.InAppUpdateInstallListener

import zb.b_2

open class InAppUpdateLifecycle(val activity: Activity) : f_2 {

  val autoCheckEnabled = true
  val userSession = AppLocale.getRepository() as UserPreferenceRepository
  /**
   * The manager is created on first use, not when the lifecycle object is built.
   */
  val appUpdateManager: b_2 by lazy(AppUpdateManagerProvider(this))
  val updateListener = InAppUpdateInstallListener(this)

  override fun e(owner: s_2) {
    if (!autoCheckEnabled) {
      requestUpdate(0)
    }
  }

  fun requestUpdate(requestCode: Int) {
    val appUpdateInfo = appUpdateManager.b()
    appUpdateInfo.a(d_2.a, ActionDispatcher(this, requestCode))
    appUpdateManager.e(updateListener)
  }

  override fun a() {
  }

  override fun b() {
  }

  override fun d(owner: s_2) {
  }

  override fun m() {
  }

  override fun o(owner: s_2) {
    // Removes the listener that requestUpdate registers. Each requestUpdate call registers it
    // again.
    appUpdateManager.d(updateListener)
  }

  open fun onReset() {

  }
}
