/*
 * Reports an HTTP failure as an IOException whose message ends with the status code, for example
 * "Fetch failed, status code: 404".
 */
package app.options;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    private static final long serialVersionUID = 1;

    public HttpStatusException(String str, int statusCode, Throwable cause) {
        super(str + ", status code: " + statusCode, cause);
    }
}
