package api.service

import reactive.PaymentSource

interface FeedbackApi {
    /**
     * May return null, and the emitted value is untyped.
     */
    fun fetchFeedback(): PaymentSource<Any?>?
}
