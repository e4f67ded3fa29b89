// Stand-in for the Twitter SDK (com.twitter.sdk.android.core), sign-in is not rebuilt: every login fails.
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String message) {
        super(message);
    }
}
