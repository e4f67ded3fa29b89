/*
 * Declares one feedback fetch that returns a nullable Single of an untyped value.
 */
package api.service

import io.reactivex.Single as PaymentSource

interface FeedbackApi {
    fun fetchFeedback(): PaymentSource<Any?>?
}
