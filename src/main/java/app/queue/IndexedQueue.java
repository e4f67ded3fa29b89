/*
 * Extends BasicQueue with indexOf, which maps an int id to an int.
 */
package app.queue;

public interface IndexedQueue<T> extends BasicQueue<T> {
    int indexOf(int id);
}
