/*
 * Declares account calls: username and email availability checks, logout and code verification,
 * each as a nullable Rx result.
 */
package api.service

import io.reactivex.Completable as Completion
import io.reactivex.Single as PaymentSource

interface AccountApi {
    fun checkUsername(username: String): PaymentSource<Boolean>?
    fun checkEmail(email: String): PaymentSource<Boolean>?
    fun logout(): Completion?
    fun verifyCode(flag: Long, code: String): PaymentSource<Any?>?
}
