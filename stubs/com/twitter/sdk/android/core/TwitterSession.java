// Stand-in for Twitter Kit (not served; sign-in is not rebuilt, see README "Stand-ins"): only the
// members the app calls. There is no Twitter here, so every authorization fails.

package com.twitter.sdk.android.core;

public class TwitterSession {
    public final String token;
    public final String secret;
    public final long userId;

    public TwitterSession(String token, String secret, long userId) {
        this.token = token;
        this.secret = secret;
        this.userId = userId;
    }
}
