package app.descriptor;

/**
 * Adds no members; it is an ObjectEncoder, whose encoder context type is fixed.
 */
public interface FieldDescriptorSource<T> extends com.google.firebase.encoders.ObjectEncoder<T> {
}
