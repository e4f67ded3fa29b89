package app.descriptor;

/**
 * Adds no members; it only fixes TypedHandler's second type argument to AlbumClickListener.
 */
public interface FieldDescriptorSource<T> extends TypedHandler<T, AlbumClickListener> {
}
