/*
 * Starts a sign-in with Google, Facebook, LINE or Twitter through a headless AuthFragment, and
 * reports the outcome through three callbacks. The fragment is found by a fixed tag, or created
 * with the configured Google client id and LINE channel id as arguments and committed
 * synchronously. startLogin runs the chosen provider's flow inside that fragment. It then
 * reattaches one observer to the fragment's loginResult, which maps each LoginResult to onSuccess,
 * onFailure or onCancel. Set the callbacks before results arrive, because a null callback makes
 * the observer drop that result.
 */
package app.signin

import android.os.Bundle
import android.widget.Toast

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import app.auth.LineAuthHelper

import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes

import kotlinx.coroutines.runBlocking

import com.facebook.internal.Utility

class AuthManager(
    private val fragmentManager: FragmentManager,
    builder: Builder,
) {

    /**
     * Receives the result's data map and the provider that produced it.
     */
    var onSuccess: ((Map<String, String>,AuthType) -> Unit)? = null
    /**
     * The code comes from the LoginResult.Failure posted for that provider.
     */
    var onFailure: ((Int,AuthType) -> Unit)? = null
    /**
     * The Google config cancel posts SIGN_IN_CANCELLED, and both LINE cancels post 1001.
     */
    var onCancel: ((Int,AuthType) -> Unit)? = null

    /**
     * Read once from the builder at construction, so later changes to the builder do not reach
     * this manager.
     */
    private val googleClientId: String? = builder.googleClientId
    private val lineChannelId: String? = builder.lineChannelId
    /**
     * The tag lookup comes first, so a fragment already in the manager is reused and its arguments
     * are not rewritten.
     */
    private val authFragmentLazy: Lazy<AuthFragment> = lazy {
        val tag = "Auth-Fragment"
        var fragment = fragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            fragment = runBlocking {
                val newFragment = AuthFragment().apply {
                    arguments = Bundle().apply {
                        this@AuthManager.googleClientId?.let {putString("google_client_id",it)}
                        this@AuthManager.lineChannelId?.let {putString("line_channel_id",it)}
                    }
                }
                // commitNow attaches the fragment before it is returned, so the requireContext
                // calls in startLogin do not throw.
                fragmentManager.beginTransaction().add(newFragment, tag).commitNow()
                newFragment
            }
        }
        // Throws ClassCastException if a fragment of another type holds the tag.
        fragment as AuthFragment
    }


    /**
     * The first read runs the lookup or creation above.
     */
    val authFragment get() = authFragmentLazy.value

    fun startLogin(authType: AuthType) {
        // Inside this block, googleClientId and lineChannelId resolve to the fragment's members
        // (read through .value), not this manager's private fields.
        with(authFragment){
            when(authType){
                AuthType.AUTH_TYPE_GOOGLE->{
                    val clientId = this.googleClientId.value
                    // A null or empty client id posts a cancel with SIGN_IN_CANCELLED instead of starting
                    // sign-in, so onCancel fires rather than nothing.
                    if(clientId.isNullOrEmpty()){
                        Toast.makeText(requireContext(),"Empty google client Id or No google auth sdk!",Toast.LENGTH_SHORT).show()
                        viewModel.postResult(LoginResult.Canceled(GoogleSignInStatusCodes.SIGN_IN_CANCELLED,AuthType.AUTH_TYPE_GOOGLE))
                    }else{
                        googleLoginManager.signIn()
                    }
                }
                AuthType.AUTH_TYPE_FACEBOOK->{
                    // Drop a still valid session before starting a new login
                    val token = AccessToken.getCurrentAccessToken()
                    if (token != null && !token.isExpired) {
                        LoginManager.getInstance().logOut()
                    }
                    // Clears Facebook cookies so the login starts without cookies from an earlier
                    // session.
                    Utility.clearFacebookCookies(requireContext())
                    // Requests the email and public_profile read permissions, with the fragment as
                    // the caller.
                    LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
                }
                AuthType.AUTH_TYPE_LINE->{
                    try {
                        // Probes for the LINE SDK; if it is missing, the catch posts the same 1001
                        // cancel as an empty channel id.
                        Class.forName("com.linecorp.linesdk.auth.LineLoginApi")
                        val lineId = this.lineChannelId.value
                        if(lineId.isNullOrEmpty()){
                            Toast.makeText(requireContext(),"Empty Line Channel Id",Toast.LENGTH_SHORT).show()
                            viewModel.postResult(LoginResult.Canceled(1001,AuthType.AUTH_TYPE_LINE))
                        }else{
                            val intent = LineAuthHelper.createLoginIntent(requireContext(),this.lineChannelId.value!!)
                            // Android returns the outcome to the fragment's onActivityResult with
                            // LINE_REQUEST_CODE.
                            startActivityForResult(intent,AuthFragment.LINE_REQUEST_CODE)
                        }
                    }catch (e: ClassNotFoundException){
                        Toast.makeText(requireContext(),"Project not implementation Line sdk",Toast.LENGTH_SHORT).show()
                        viewModel.postResult(LoginResult.Canceled(1001,AuthType.AUTH_TYPE_LINE))
                    }
                }
                AuthType.AUTH_TYPE_TWITTER->{
                    startTwitterLogin()
                }
            }
        }
        // Keep a single result observer attached to the fragment
        authFragment.loginResult.removeObservers(authFragment)
        // Each call builds a new observer, so without the removal above one result would invoke
        // the callbacks once per earlier startLogin call.
        // The observer clears the delivered result, so a later startLogin does not replay it.
        authFragment.loginResult.observe(
            authFragment,
            app.signin.PlayerEventObserver(this)
        )
    }

    /**
     * Routes each LoginResult subtype to the matching manager callback and ignores null and any
     * other value.
     */
    private class PlayerEventObserver(
        private val manager: AuthManager
    ) : Observer<LoginResult> {
        override fun onChanged(result: LoginResult?) {
            when(result){
                is LoginResult.Success->{
                    manager.onSuccess?.let { it(result.data,result.authType) }
                }
                is LoginResult.Failure->{
                    manager.onFailure?.let { it(result.code,result.authType) }
                }
                is LoginResult.Canceled->{
                    manager.onCancel?.let { it(result.code,result.authType) }
                }
                else->{
                    //do nothing
                }
            }
        }
    }

    /**
     * equals and hashCode cover only fragmentManager, because the ids are declared in the body.
     */
    data class Builder(private val fragmentManager: FragmentManager) {
        @JvmField internal var googleClientId:String? = null
        @JvmField internal var lineChannelId:String? = null
    }

}
