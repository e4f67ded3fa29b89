/*
 * Navigation options that pop back through settingsFragment, inclusive, so the settings screen
 * leaves the back stack.
 */
package app.settings

import androidx.navigation.NavOptionsBuilder
import com.lorsania.app.R

object SettingsNavOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(R.id.settingsFragment, PopUpToInclusive)
    }
}
