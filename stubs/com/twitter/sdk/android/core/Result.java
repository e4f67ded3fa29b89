// Stand-in for the Twitter SDK (com.twitter.sdk.android.core), sign-in is not rebuilt: every login fails.
package com.twitter.sdk.android.core;

public class Result<T> {
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
