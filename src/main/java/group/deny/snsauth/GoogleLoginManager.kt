package group.deny.snsauth

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.signin.GoogleSignInListener
import app.signin.IntentLauncher

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

/**
 * Builds the sign-in client when the owner is created and drops the launcher when it is destroyed.
 */
class GoogleLoginManager(val context: Context,
                         val serverClientId: String?) : DefaultLifecycleObserver {

    var signInClient: GoogleSignInClient? = null
    var intentLauncher: IntentLauncher? = null

    /** Signs out any previous account, then opens the sign-in screen through intentLauncher. */
    fun signIn() {
        signInClient?.signOut()?.addOnCompleteListener(GoogleSignInListener(this))
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The default sign-in with the email scope and an id token for the server. A null
        // serverClientId is asked for as an empty string, which the builder rejects.
        val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope("email"))
            .requestIdToken(serverClientId ?: "")
            .build()
        // Every call to onCreate replaces the previous client.
        signInClient = GoogleSignIn.getClient(context, options)
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        intentLauncher = null
    }
}
