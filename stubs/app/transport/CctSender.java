/*
 * Stand-in: Google DataTransport's CCT backend (CctTransportBackend) request and response, which the
 * library keeps package-private; only the members that app.callbacks2.CallbackDispatcher reads.
 */
package app.transport;

import app.transport.encoding.EncodeException;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

public class CctSender {
    /** Writes a request body as JSON. */
    public interface Encoder {
        void encode(Object body, Writer writer) throws EncodeException, IOException;
    }

    public final Encoder encoder;
    public final int readTimeout;

    public CctSender(Encoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static final class Request {
        public final URL url;
        public final Object body;
        public final String apiKey;

        public Request(URL url, Object body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
