/*
 * Holds a field name together with a map of properties keyed by class, in final public fields. Two
 * descriptors are equal, and hash alike, only when both the name and the map match.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String fieldName;
    public final Map<Class<?>, Object> properties;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;

        if (!(o instanceof FieldDescriptor)) return false;

        final FieldDescriptor fieldDescriptor = (FieldDescriptor) o;

        // Both fields must be non-null, or equals and hashCode throw NullPointerException; the
        // maps are compared entry by entry.
        return fieldName.equals(fieldDescriptor.fieldName) && properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        return 31 * fieldName.hashCode() + properties.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("FieldDescriptor{name=")
                .append(fieldName)
                .append(", properties=")
                .append(properties.values())
                .append("}")
                .toString();
    }

    public FieldDescriptor(final String fieldName, final Map<Class<?>, Object> properties) {
        this.fieldName = fieldName;
        this.properties = properties;
    }

    public static FieldDescriptor ofName(final String fieldName) {
        // Descriptors built here with the same name are equal to each other.
        return new FieldDescriptor(fieldName, Collections.emptyMap());
    }
}
