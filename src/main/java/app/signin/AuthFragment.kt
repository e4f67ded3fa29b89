/*
 * Runs the social sign-ins for its host and funnels every outcome into one LiveData,
 * viewModel.authResult, as a LoginResult. Facebook reports through a callback registered in
 * onCreate, while Google and LINE report through onActivityResult by request code. Twitter reports
 * through a callback built directly around authResult. Any other request code is offered to both
 * the Facebook and Twitter handlers. The Google and LINE ids are read from the arguments.
 */
package app.signin

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.auth.LineAuthHelper
import app.auth.TwitterLogin
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import group.deny.snsauth.GoogleLoginManager
import com.facebook.login.LoginResult as FacebookLoginResult

/**
 * Headless fragment that AuthManager adds under "Auth-Fragment": it runs each SDK's sign-in and
 * keeps the outcome in its view model, where AuthManager observes it.
 */
class AuthFragment : Fragment() {
    /**
     * Scoped to this fragment, so the result LiveData outlives configuration changes for as long
     * as the fragment exists.
     */
    val viewModel: AuthViewModel by viewModels()

    /**
     * The same object as viewModel.authResult, exposed so callers need not reach into the view
     * model.
     */
    val loginResult: MutableLiveData<LoginResult> get() = viewModel.authResult

    /**
     * Read from the arguments once, on first access. A missing key gives a LiveData holding null,
     * and later changes to the arguments are not seen.
     */
    val googleClientId: LiveData<String?> by lazy { MutableLiveData(arguments?.getString("google_client_id")) }

    val lineChannelId: LiveData<String?> by lazy { MutableLiveData(arguments?.getString("line_channel_id")) }

    /**
     * Built on first access, which onCreate forces. Its launcher starts Google's intent with
     * GOOGLE_REQUEST_CODE, so the answer returns to onActivityResult.
     */
    val googleLoginManager: GoogleLoginManager by lazy {
        GoogleLoginManager(requireContext(), googleClientId.value).also {
            it.intentLauncher = IntentLauncher { intent -> startActivityForResult(intent, GOOGLE_REQUEST_CODE) }
        }
    }

    /**
     * Shared by the LoginManager registration and onActivityResult. Facebook's callback fires only
     * after callbackManager is handed the activity result there.
     */
    private val callbackManager = CallbackManager.Factory.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering the manager as a lifecycle observer also creates it here, while the fragment
        // is attached, so its requireContext succeeds.
        lifecycle.addObserver(googleLoginManager)
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<FacebookLoginResult> {
            override fun onSuccess(result: FacebookLoginResult) {
                // Only the access token string goes on, under the key "token", which
                // LoginViewModel.signIn looks up first.
                viewModel.postResult(LoginResult.Success(mapOf("token" to result.accessToken.token), AuthType.AUTH_TYPE_FACEBOOK))
            }

            override fun onCancel() {
                // The Facebook callback gives no code for a cancel or an error, so both report -1.
                viewModel.postResult(LoginResult.Canceled(-1, AuthType.AUTH_TYPE_FACEBOOK))
            }

            override fun onError(error: FacebookException) {
                viewModel.postResult(LoginResult.Failure(-1, AuthType.AUTH_TYPE_FACEBOOK))
            }
        })
    }

    fun startTwitterLogin() {
        val twitter = TwitterLogin.getInstance()
        // The callback is given authResult itself, so Twitter's outcome is stored without passing
        // through postResult.
        twitter.getAuthClient().authorize(requireActivity(), twitter.createCallback(viewModel.authResult))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // A null data is replaced by an empty Intent, so the LINE helper always receives one.
            LINE_REQUEST_CODE -> LineAuthHelper.handleLoginResult(data ?: Intent(), viewModel.authResult)
            GOOGLE_REQUEST_CODE -> GoogleSignIn.getSignedInAccountFromIntent(data).addOnCompleteListener { task ->
                // Any code but SIGN_IN_CANCELLED is a failure.
                val code = (task.exception as? ApiException)?.statusCode ?: GoogleSignInStatusCodes.SIGN_IN_CANCELLED
                viewModel.postResult(
                    if (code == GoogleSignInStatusCodes.SIGN_IN_CANCELLED) LoginResult.Canceled(code, AuthType.AUTH_TYPE_GOOGLE)
                    else LoginResult.Failure(code, AuthType.AUTH_TYPE_GOOGLE)
                )
            }
            else -> {
                // Codes other than LINE's and Google's go to both handlers, so each SDK can pick
                // up its own result.
                callbackManager.onActivityResult(requestCode, resultCode, data)
                TwitterLogin.getInstance().getAuthClient().onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {
        /** Request code that AuthManager starts the LINE login with. */
        const val LINE_REQUEST_CODE = 2022
        /**
         * Differs from LINE_REQUEST_CODE (2022), so the when in onActivityResult can tell the two
         * results apart.
         */
        const val GOOGLE_REQUEST_CODE = 2021
    }
}
