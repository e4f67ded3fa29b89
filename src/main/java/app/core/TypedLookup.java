package app.core;

import app.descriptor.Descriptor;

/**
 * Self-typed so that fetch returns the implementing type, which lets calls chain.
 */
public interface TypedLookup<T extends TypedLookup<T>> {
    <U> T fetch(Class<U> type, Descriptor<? super U> usage);
}
