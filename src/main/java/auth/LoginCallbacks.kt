/*
 * Connects LoginFragment to sign-in outcomes and link taps. The three callbacks are plain
 * functions shaped like LoginResult's cases: success passes the token map and type to the view
 * model, failure shows a toast with the code, and cancel does nothing.
 */
package auth

import app.router.UriRouter
import app.share.RichTextParser
import app.signin.AuthType
import androidx.navigation.fragment.findNavController
import com.lorsania.app.R
import group.video.common.ui.login.LoginFragment
import utils.ListUtils

/** A sign-in SDK's token goes to the server. */
class LoginSuccessCallback(private val fragment: LoginFragment) : (Map<String, String>, AuthType) -> Unit {
    /**
     * Both values pass through unchanged, and signIn picks the token and the endpoint from them.
     */
    override fun invoke(data: Map<String, String>, type: AuthType) = fragment.viewModel.signIn(data, type)
}

/** A failed SDK sign-in is told with its code. */
class LoginFailureCallback(private val fragment: LoginFragment) : (Int, AuthType) -> Unit {
    /**
     * The type is ignored. The toast shows R.string.login_failed formatted with the code, for
     * example -1 for a Facebook error.
     */
    override fun invoke(code: Int, type: AuthType) =
        ListUtils.showToast(fragment.context, fragment.getString(R.string.login_failed, code))
}

/** A cancelled SDK sign-in leaves the screen as it is. */
class LoginCancelCallback(private val fragment: LoginFragment) : (Int, AuthType) -> Unit {
    override fun invoke(code: Int, type: AuthType) = Unit
}

/** The hint's links (terms, privacy) open through the app's router. */
class RichTextListener(private val fragment: LoginFragment) : RichTextParser.Listener {
    override fun onTagClick(tag: String) {
        // The tapped tag is passed as the url, together with this fragment's nav controller.
        UriRouter.openUrl(fragment.requireContext(), fragment.findNavController(), tag)
    }
}
