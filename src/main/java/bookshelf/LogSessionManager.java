package bookshelf;

import android.media.metrics.LogSessionId;

import java.util.Objects;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/** Holds an optional {@link LogSessionId}. */
public final class LogSessionManager {

  /** Holder for {@link LogSessionId}. */
  public static final class SessionIdHolder {
    /** A holder for {@link LogSessionId#LOG_SESSION_ID_NONE}. */
    public static final SessionIdHolder NONE =
        new SessionIdHolder(LogSessionId.LOG_SESSION_ID_NONE);

    public final LogSessionId logSessionId;

    /**
     * Creates a {@link SessionIdHolder}.
     *
     * @param logSessionId The {@link LogSessionId}.
     */
    public SessionIdHolder(LogSessionId logSessionId) {
      // null is accepted here; only getLogSessionId rejects it.
      this.logSessionId = logSessionId;
    }
  }

  /** The {@link SessionIdHolder}. */
  public final SessionIdHolder sessionIdHolder;

  static {
    // Below API 31 this builds a holder-less instance, which passes the constructor's state check.
    if (Util.SDK_INT < 31) {
      new LogSessionManager();
    } else {
      SessionIdHolder holder = SessionIdHolder.NONE;
    }
  }

  /** Creates an instance without a session id; only allowed below API 31. */
  public LogSessionManager() {
    // The state check runs after delegation. On API 31 and above, construction fails after the
    // null holder is set.
    this((LogSessionManager.SessionIdHolder) null);
    Assertions.checkState(Util.SDK_INT < 31);
  }

  /**
   * Creates an instance with the given holder.
   *
   * @param sessionIdHolder The {@link SessionIdHolder}.
   */
  public LogSessionManager(LogSessionManager.SessionIdHolder sessionIdHolder) {
    this.sessionIdHolder = sessionIdHolder;
  }

  /**
   * Returns the {@link LogSessionId}.
   *
   * @return The {@link LogSessionId}.
   * @throws NullPointerException If the {@link SessionIdHolder} is null.
   */
  public final LogSessionId getLogSessionId() {
    return Objects.requireNonNull(sessionIdHolder).logSessionId;
  }
}
