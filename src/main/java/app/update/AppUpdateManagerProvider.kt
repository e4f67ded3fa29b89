package app.update

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import group.deny.common.InAppUpdateLifecycle

internal class AppUpdateManagerProvider(
  private val lifecycle: InAppUpdateLifecycle
) : () -> AppUpdateManager by {
  // The shared manager is created once, on first use, from the application context.
  AppUpdateManagerFactory.create(lifecycle.activity)
}
