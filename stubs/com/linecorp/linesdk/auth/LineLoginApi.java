// Stand-in for the LINE SDK (com.linecorp.linesdk), sign-in is not rebuilt: every login is cancelled.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;
import com.linecorp.linesdk.LineApiResponseCode;

public final class LineLoginApi {
    private LineLoginApi() {
    }

    /** An intent that no activity answers; its result always reads as cancelled. */
    public static Intent getLoginIntent(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent("com.linecorp.linesdk.auth.LOGIN").putExtra("channel_id", channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        // Ignores data, from which the SDK parses the real outcome.
        return new LineLoginResult(LineApiResponseCode.CANCEL);
    }
}
