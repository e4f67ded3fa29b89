package app.listeners

import app.prefs.AppPrefs
import app.settings.CommonTwoButtonDialog
import kotlin.jvm.internal.Lambda

/**
 * When invoked, calls release on the AppPrefs obtained for the dialog.
 */
class ReleaseScopeAction(private val scope: CommonTwoButtonDialog) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        AppPrefs.of(scope).release()
    }
}
