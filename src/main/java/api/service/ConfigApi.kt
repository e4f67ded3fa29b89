package api.service

import reactive.PaymentSource

interface ConfigApi {
    /**
     * Never returns null, but the emitted value is untyped (Any?).
     */
    fun fetchConfig(timestamp: Int): PaymentSource<Any?>
}
