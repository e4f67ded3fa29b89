/*
 * Self-bounded interface; fetch takes a class with its encoder and returns T.
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;

public interface TypedLookup<T extends TypedLookup<T>> {
    <U> T fetch(Class<U> type, ObjectEncoder<? super U> usage);
}
