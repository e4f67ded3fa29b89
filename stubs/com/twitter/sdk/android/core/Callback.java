// Stand-in for the Twitter SDK (com.twitter.sdk.android.core), sign-in is not rebuilt: every login fails.
package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
