/* Stand-in: DataTransport's CCT LogResponse (the server's wait before the next upload). */
package app.transport.response;

public final class ParsedResponse {
    public final long nextRequestMillis;

    public ParsedResponse(long nextRequestMillis) {
        this.nextRequestMillis = nextRequestMillis;
    }
}
