/* Stand-in: firebase-encoders' EncodingException, under the name the CCT sender code catches. */
package app.transport.encoding;

public class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}
