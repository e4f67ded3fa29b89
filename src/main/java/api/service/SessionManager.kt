/*
 * Declares session state: storing the token and user id, login and guest checks, clearing the
 * session, a profile fetch and a distinct id getter.
 */
package api.service

import app.model.AppVersionNew
import io.reactivex.Single as PaymentSource

interface SessionManager {
    fun saveToken(accessToken: String?)
    fun isLoggedIn(): Boolean
    fun isGuest(): Boolean
    fun clearSession()
    fun fetchProfile(): PaymentSource<AppVersionNew?>?
    fun saveUserId(userId: String?)
    fun getDistinctId(): String?
}
