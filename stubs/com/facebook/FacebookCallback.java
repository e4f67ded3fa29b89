// Stand-in for facebook-login (sign-in is not rebuilt, see README "Stand-ins"): only the members the
// app calls. There is no Facebook app or web login here, so every login is cancelled.

package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
