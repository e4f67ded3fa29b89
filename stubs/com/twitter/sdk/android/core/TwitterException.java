// Stand-in for Twitter Kit (not served; sign-in is not rebuilt, see README "Stand-ins"): only the
// members the app calls. There is no Twitter here, so every authorization fails.

package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
