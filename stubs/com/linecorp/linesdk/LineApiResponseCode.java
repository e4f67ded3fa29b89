// Stand-in for the LINE SDK (com.linecorp.linesdk), sign-in is not rebuilt: every login is cancelled.
package com.linecorp.linesdk;

public enum LineApiResponseCode {
    SUCCESS, CANCEL, AUTHENTICATION_AGENT_ERROR, NETWORK_ERROR, SERVER_ERROR, INTERNAL_ERROR
}
