// Stand-in for a library internal that R8 merged into app.callbacks2.MultiTaskHandler (invoke() case 6: the playback error of a timed-out release); ExoPlayer 2.14.2 has no error codes,
// so the code is dropped, a checked cause (2.14.2's ExoTimeoutException) is wrapped, and ExoPlayer's own unexpected-error exception is built; nothing in the app reaches this case.
package player;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class PlayerException {
    private PlayerException() {
    }

    public static ExoPlaybackException createForUnexpected(Exception cause, int errorCode) {
        return ExoPlaybackException.createForUnexpected(cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause));
    }
}
