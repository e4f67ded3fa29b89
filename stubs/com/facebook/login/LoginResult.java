// Stand-in for facebook-login (sign-in is not rebuilt, see README "Stand-ins"): only the members the
// app calls. There is no Facebook app or web login here, so every login is cancelled.

package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
