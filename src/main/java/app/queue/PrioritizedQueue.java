package app.queue;

/**
 * Combines id lookup with a reactive-streams Subscription; it declares no members of its own.
 */
public interface PrioritizedQueue<T> extends IndexedQueue<T>, org.reactivestreams.Subscription {
}
