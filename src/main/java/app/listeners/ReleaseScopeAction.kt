package app.listeners

import androidx.navigation.fragment.NavHostFragment
import app.settings.CommonTwoButtonDialog
import kotlin.jvm.internal.Lambda

/**
 * When invoked, pops the back stack of the navigation host that holds the dialog, leaving the
 * screen that showed it.
 */
class ReleaseScopeAction(private val scope: CommonTwoButtonDialog) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        NavHostFragment.findNavController(scope).popBackStack()
    }
}
