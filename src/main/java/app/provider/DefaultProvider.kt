/*
 * Concrete Provider built from a default factory; KeyValue uses it as its key type.
 */
package app.provider

class DefaultProvider<T>(defaultFactory: () -> T): Provider<T>(defaultFactory)
