/*
 * Supplies a T for any given Provider of T.
 */
package app.provider

interface Resolver {

  fun <T> resolve(provider: Provider<T>): T
}
