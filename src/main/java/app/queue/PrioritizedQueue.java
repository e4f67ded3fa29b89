package app.queue;

/**
 * Combines id lookup with yk.c_2; it declares no members of its own.
 */
public interface PrioritizedQueue<T> extends IndexedQueue<T>, yk.c_2 {
}
