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
        // A forced update takes the immediate flow (kind 0); any other the flexible one.
        fragment.inAppUpdateLifecycle.requestUpdate(if (item.forcedUpdate == 1) 0 else 1)
    }
}
