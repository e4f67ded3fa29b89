/*
 * Carries the login screen's one argument through a Bundle under the key "source"; a missing or
 * null value reads back as "".
 */
package login

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the login screen: [source], the link or page the sign-in was asked from. */
data class LoginScreenArgs(val source: String = "") : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("source", source) }

    companion object {
        /**
         * Lets Java code call fromBundle on the class itself.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): LoginScreenArgs =
            LoginScreenArgs(bundle.getString("source") ?: "")
    }
}
