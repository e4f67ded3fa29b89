// Stand-in for Twitter Kit (not served; sign-in is not rebuilt, see README "Stand-ins"): only the
// members the app calls. There is no Twitter here, so every authorization fails.

package com.twitter.sdk.android.core;

public abstract class Callback<T> {
    public abstract void success(Result<T> result);

    public abstract void failure(TwitterException exception);
}
