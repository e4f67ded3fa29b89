/*
 * Maps a stack trace array to the array that is kept.
 */
package app.trace;

/** Shortens a stack trace before a crash report stores it. */
public interface StackTraceFilter {
    StackTraceElement[] filter(StackTraceElement[] input);
}
