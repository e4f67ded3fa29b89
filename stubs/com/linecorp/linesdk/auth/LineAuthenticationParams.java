// Stand-in for the LINE SDK (not served; sign-in is not rebuilt, see README "Stand-ins"): only the
// members the app calls. There is no LINE app here, so every login comes back cancelled.

package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;
import java.util.ArrayList;
import java.util.List;

public final class LineAuthenticationParams {
    public final List<Scope> scopes;

    private LineAuthenticationParams(List<Scope> scopes) {
        this.scopes = scopes;
    }

    public static final class Builder {
        private List<Scope> scopes = new ArrayList<>();

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(scopes);
        }
    }
}
