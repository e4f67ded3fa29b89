// Stand-in for Google Sign-In (play-services-auth; sign-in is not rebuilt, see README "Stand-ins"):
// only the members the app calls, under the shrunk names it calls them by.

package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sign-in options: s = scopes, t = account, u = id token requested, x = server client id,
 * y = hosted domain, z = extensions, A = log session id. C = DEFAULT_SIGN_IN; D..G = the email,
 * open id, games-lite and games scopes.
 */
public class GoogleSignInOptions {
    public static final Scope D = new Scope("email");
    public static final Scope E = new Scope("openid");
    public static final Scope F = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope G = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions C = new GoogleSignInOptions(3, new ArrayList<>(), null, false, false, false, null, null, new HashMap<>(), null);

    public final ArrayList<Scope> s;
    public final Account t;
    public final boolean u;
    public final String x;
    public final String y;
    public final ArrayList<Object> z = new ArrayList<>();
    public final String A;
    public final Map<Integer, Object> extensions;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, Object> extensions, String logSessionId) {
        this.s = scopes;
        this.t = account;
        this.u = idTokenRequested;
        this.x = serverClientId;
        this.y = hostedDomain;
        this.extensions = extensions;
        this.A = logSessionId;
    }

    /** Extensions by type. */
    public static Map<Integer, Object> C(List<Object> extensions) {
        Map<Integer, Object> map = new HashMap<>();
        for (int i = 0; i < extensions.size(); i++) {
            map.put(i, extensions.get(i));
        }
        return map;
    }
}
