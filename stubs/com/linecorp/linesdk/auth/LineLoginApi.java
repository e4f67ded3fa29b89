// Stand-in for the LINE SDK (not served; sign-in is not rebuilt, see README "Stand-ins"): only the
// members the app calls. There is no LINE app here, so every login comes back cancelled.

package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import com.linecorp.linesdk.LineApiResponseCode;

public final class LineLoginApi {
    private LineLoginApi() {
    }

    /** An intent that no installed app answers. */
    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent("com.linecorp.linesdk.auth.LOGIN").putExtra("channel_id", channelId);
    }

    /** The login screen never ran: cancelled, with no credential. */
    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        return new LineLoginResult(LineApiResponseCode.CANCEL);
    }

    public static final class LineLoginResult {
        private final LineApiResponseCode responseCode;

        LineLoginResult(LineApiResponseCode responseCode) {
            this.responseCode = responseCode;
        }

        public LineApiResponseCode getResponseCode() {
            return responseCode;
        }

        public LineCredential getLineCredential() {
            return null;
        }
    }

    public static final class LineCredential {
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
