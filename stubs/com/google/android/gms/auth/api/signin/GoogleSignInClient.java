// Stand-in for Google Sign-In (play-services-auth; sign-in is not rebuilt, see README "Stand-ins"):
// only the members the app calls, under the shrunk names it calls them by.

package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** There are no Google accounts here: signing out succeeds, the sign-in screen never signs in. */
public class GoogleSignInClient {
    private final Context context;
    public final GoogleSignInOptions options;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }
}
