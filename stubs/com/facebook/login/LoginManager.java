// Stand-in for facebook-login (sign-in is not rebuilt, see README "Stand-ins"): only the members the
// app calls. There is no Facebook app or web login here, so every login is cancelled.

package com.facebook.login;

import androidx.fragment.app.Fragment;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        // Cancels inside this call; the SDK instead opens a login screen and reports later.
        if (callback != null) {
            callback.onCancel();
        }
    }

    public void logOut() {
    }
}
