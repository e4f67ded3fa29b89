/*
 * Starts Google sign-in once a Void task completes. It takes the manager's sign-in client, builds
 * its sign-in intent and passes it to the manager's intent launcher. The task's result and success
 * are not inspected, so the launch follows any completion, failed ones included.
 */
package app.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import group.deny.snsauth.GoogleLoginManager;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleSignInListener implements OnCompleteListener<Void> {
    public final GoogleLoginManager manager;

    @Override
    public final void onComplete(final Task<Void> task) {
        GoogleLoginManager loginManager = manager;
        GoogleSignInClient client = loginManager.getSignInClient();
        // A missing client fails here; if that returns, the bare throw raises NullPointerException.
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInClient");
            throw null;
        }
        Intent intent = client.getSignInIntent();
        IntentLauncher launcher = loginManager.getIntentLauncher();
        // With no launcher set, the intent is built and then dropped, and nothing reports that to
        // the caller.
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    public GoogleSignInListener(GoogleLoginManager manager) {
        this.manager = manager;
    }
}
