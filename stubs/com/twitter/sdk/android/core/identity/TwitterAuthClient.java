// Stand-in for Twitter Kit (not served; sign-in is not rebuilt, see README "Stand-ins"): only the
// members the app calls. There is no Twitter here, so every authorization fails.

package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

public class TwitterAuthClient {
    public void authorize(Activity activity, Callback<TwitterSession> callback) {
        // Fails inside this call; the SDK first opens an authorization screen.
        callback.failure(new TwitterException("Twitter sign-in is not available."));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
