/*
 * Declares a single config fetch keyed by an Int timestamp, returning a non-null Single.
 */
package api.service

import io.reactivex.Single as PaymentSource

interface ConfigApi {
    fun fetchConfig(timestamp: Int): PaymentSource<Any?>
}
