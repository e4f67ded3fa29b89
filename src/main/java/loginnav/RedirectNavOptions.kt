/*
 * Navigation options that take the login screen off the back stack when the next screen opens.
 */
package loginnav

import androidx.navigation.NavOptionsBuilder
import com.lorsania.app.R

/** After signing in, the page the sign-in was asked for takes the login screen's place. */
object RedirectNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // With inclusive set, loginScreen itself is popped too, so Back never returns to it.
        options.popUpTo(R.id.loginScreen) { inclusive = true }
    }
}
