package app.update

import appupdate.UpdateComponent
import appupdate.UpdateManager
import appupdate.UpdateManagerHolder
import appupdate.UpdateModule
import group.deny.common.InAppUpdateLifecycle

internal class AppUpdateManagerProvider(
  private val lifecycle: InAppUpdateLifecycle
) : () -> UpdateManager by {
  val context = lifecycle.context
  // The shared component is created once, on first use.
  val component = synchronized(UpdateManagerHolder::class.java) {
    if (UpdateManagerHolder.instance == null) {
      // Falls back to the given context when applicationContext is null.
      val module = UpdateModule(context.applicationContext ?: context)
      UpdateManagerHolder.instance = UpdateComponent(module)
    }
    UpdateManagerHolder.instance
  }
  /**
   * The cast throws ClassCastException if the provider yields anything other than an
   * UpdateManager.
   */
  component.managerProvider.get() as UpdateManager
}
