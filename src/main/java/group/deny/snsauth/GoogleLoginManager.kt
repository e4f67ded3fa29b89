package group.deny.snsauth

import android.content.Context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.signin.IntentLauncher

import app.signin.GoogleSignInListener
import com.google.android.gms.auth.api.signin.GoogleSignInClient

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope

import com.google.android.gms.common.internal.Preconditions

import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.Objects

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

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
        val googleSignInOptions = GoogleSignInOptions.C

        // A set, so a scope present in the defaults and added again is kept once.
        val requestedScopes = HashSet<Scope>()
        HashMap<Any, Any>()
        Objects.requireNonNull(googleSignInOptions, "null reference")
        requestedScopes.addAll(googleSignInOptions.s)
        val oIntent = googleSignInOptions.u
        val previousServerClientId = googleSignInOptions.x
        val account = googleSignInOptions.t
        val hostedDomain = googleSignInOptions.y
        val extensions = GoogleSignInOptions.C(googleSignInOptions.z)
        val logSessionId = googleSignInOptions.A
        val scope = Scope("email")
        val extraScopes = arrayOf<Scope>()
        requestedScopes.add(scope)
        requestedScopes.addAll(Arrays.asList(*extraScopes))
        val clientId = serverClientId
        val effectiveClientId = if (clientId == null) {
            ""
        } else {
            clientId
        }
        // A null serverClientId reaches checkNotEmpty as an empty string.
        Preconditions.checkNotEmpty(effectiveClientId)
        // An id already set on the default options must equal this one, or checkArgument throws.
        Preconditions.checkArgument(previousServerClientId == null || previousServerClientId == effectiveClientId, "two different server client ids provided")
        requestedScopes.add(GoogleSignInOptions.D)
        // Runs after D is added, so the check sees the final set.
        if (requestedScopes.contains(GoogleSignInOptions.G)) {
            requestedScopes.remove(GoogleSignInOptions.F)
        }
        // E is only added when u is set.
        if (oIntent && (account == null || !requestedScopes.isEmpty())) {
            requestedScopes.add(GoogleSignInOptions.E)
        }
        val options = GoogleSignInOptions(3, ArrayList(requestedScopes), account, oIntent, true, false, effectiveClientId, hostedDomain, extensions, logSessionId)
        // Every call to onCreate replaces the previous client.
        signInClient = GoogleSignInClient(context, options)
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        intentLauncher = null
    }
}
