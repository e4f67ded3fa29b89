// Stand-in for Google Sign-In (play-services-auth; sign-in is not rebuilt, see README "Stand-ins"):
// only the members the app calls, under the shrunk names it calls them by.

package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private GoogleSignIn() {
    }

    /** The sign-in screen signed no one in: SIGN_IN_CANCELLED (12501). */
    public static Task<Object> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(new Status(12501)));
    }
}
