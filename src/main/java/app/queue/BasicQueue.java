/*
 * Minimal queue contract: add, remove from the head, check emptiness, clear.
 */
package app.queue;

public interface BasicQueue<T> {
    void clear();

    boolean isEmpty();

    boolean offer(T item);

    T poll() throws Exception;
}
