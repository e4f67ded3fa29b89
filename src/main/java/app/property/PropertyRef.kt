/*
 * A Property that can be invoked on a receiver T, and that exposes a matching accessor function.
 */
package app.property

interface PropertyRef<T, V> : Property<V>, (T) -> V {
    fun accessor(): PropertyAccessor<T, V>

    interface PropertyAccessor<T, V> : NamedFunction<V>, (T) -> V
}
