// Stand-in for the LINE SDK (not served; sign-in is not rebuilt, see README "Stand-ins"): only the
// members the app calls. There is no LINE app here, so every login comes back cancelled.

package com.linecorp.linesdk;

public final class Scope {
    public static final Scope PROFILE = new Scope("profile");
    public static final Scope OPENID_CONNECT = new Scope("openid");

    public final String code;

    private Scope(String code) {
        this.code = code;
    }
}
