package app.property

/**
 * A named property whose call() reads its value V.
 */
interface Property<V> : NamedCallable<V>
