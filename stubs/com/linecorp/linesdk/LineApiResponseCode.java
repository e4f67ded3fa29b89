// Stand-in for the LINE SDK (not served; sign-in is not rebuilt, see README "Stand-ins"): only the
// members the app calls. There is no LINE app here, so every login comes back cancelled.

package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR, SERVER_ERROR, NETWORK_ERROR, INTERNAL_ERROR
}
