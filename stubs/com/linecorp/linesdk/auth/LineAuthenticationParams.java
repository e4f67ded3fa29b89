// Stand-in for the LINE SDK (com.linecorp.linesdk), sign-in is not rebuilt: every login is cancelled.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.Scope;
import java.util.List;

public final class LineAuthenticationParams {
    public final List<Scope> scopes;

    LineAuthenticationParams(List<Scope> scopes) {
        this.scopes = scopes;
    }

    public static final class Builder {
        private List<Scope> scopes;

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(scopes);
        }
    }
}
