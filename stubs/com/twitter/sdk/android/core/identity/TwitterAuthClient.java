// Stand-in for the Twitter SDK (com.twitter.sdk.android.core), sign-in is not rebuilt: it signs no one in.
package com.twitter.sdk.android.core.identity;

public class TwitterAuthClient {
}
