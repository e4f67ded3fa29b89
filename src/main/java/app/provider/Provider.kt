/*
 * Base type holding a factory lambda that produces a T.
 */
package app.provider

abstract class Provider<T>(val factory: () -> T)
