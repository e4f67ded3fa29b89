package api.service

import reactive.Completion
import reactive.PaymentSource

/**
 * Every method may return null instead of a source or completion.
 */
interface AccountApi {
    fun checkUsername(username: String): PaymentSource<Boolean>?
    fun checkEmail(email: String): PaymentSource<Boolean>?
    fun logout(): Completion?
    fun verifyCode(flag: Long, code: String): PaymentSource<Any?>?
}
