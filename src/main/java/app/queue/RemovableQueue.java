/*
 * Extends h_2 with remove, which reports its outcome as a boolean.
 */
package app.queue;

import fi.h_2;

public interface RemovableQueue<T> extends h_2<T> {
    boolean remove(T item);
}
