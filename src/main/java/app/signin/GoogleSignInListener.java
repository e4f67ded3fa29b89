package app.signin;

import android.content.Intent;

import group.deny.snsauth.GoogleLoginManager;

/**
 * Opens the Google sign-in intent through the manager's pending launcher once the task completes.
 */
public final class GoogleSignInListener implements za.d_2 {
    public final GoogleLoginManager manager;

    @Override
    public final void a(final za.i_2 task) {
        GoogleLoginManager loginManager = manager;
        x3.a_2.l(loginManager, "this$0");
        ba.a_2 client = loginManager.mGoogleSignInClient;
        // A missing client fails here; if F returns, the bare throw raises NullPointerException.
        if (client == null) {
            x3.a_2.F("mGoogleSignInClient");
            throw null;
        }
        Intent intent = client.a();
        IntentLauncher launcher = loginManager.pendingCallback;
        // With no pending launcher the intent is built but never started.
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    public GoogleSignInListener(GoogleLoginManager manager) {
        this.manager = manager;
    }
}
