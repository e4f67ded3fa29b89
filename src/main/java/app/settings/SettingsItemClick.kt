package app.settings

import app.model.AppVersionNew
import group.video.common.ui.settings.SettingsFragment

/**
 * Starts the in-app update, passing the item's forcedUpdate flag through.
 */
class SettingsItemClick(
    private val fragment: SettingsFragment,
    private val item: AppVersionNew
) : Function0<Unit> {
    override fun invoke() {
        fragment.inAppUpdateLifecycle.startUpdate(item.forcedUpdate)
    }
}
