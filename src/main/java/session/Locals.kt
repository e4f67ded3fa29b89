/*
 * Each getter reads AppLocale on every call, so the values follow sign-in changes, and sessionId
 * may be null.
 */
package session

import locator.AppLocale

/** The session values that web pages are given: user id, language and session token. */
object Locals {
    @JvmStatic
    fun getUserId(): Int = AppLocale.userId()

    @JvmStatic
    fun getLanguage(): String = AppLocale.getLanguage()

    val store = Store

    object Store {
        val sessionId: String? get() = AppLocale.store.userToken
    }
}
