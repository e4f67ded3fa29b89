// Stand-in for the LINE SDK (com.linecorp.linesdk), sign-in is not rebuilt: every login is cancelled.
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiResponseCode;

public final class LineLoginResult {
    private final LineApiResponseCode responseCode;

    LineLoginResult(LineApiResponseCode responseCode) {
        this.responseCode = responseCode;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    /** No credential: no login succeeds. */
    public LineCredential getLineCredential() {
        return null;
    }

    public static final class LineCredential {
        /**
         * Returns null, where the SDK's credential always carries an access token.
         */
        public LineAccessToken getAccessToken() {
            return null;
        }
    }

    public static final class LineAccessToken {
        public String getTokenString() {
            return "";
        }
    }
}
