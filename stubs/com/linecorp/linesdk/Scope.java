// Stand-in for the LINE SDK (com.linecorp.linesdk), sign-in is not rebuilt: every login is cancelled.
package com.linecorp.linesdk;

public final class Scope {
    public static final Scope PROFILE = new Scope("profile");
    public static final Scope OPENID_CONNECT = new Scope("openid");

    public final String code;

    private Scope(String code) {
        this.code = code;
    }
}
