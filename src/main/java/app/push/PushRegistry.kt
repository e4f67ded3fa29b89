/*
 * Process-wide map of push providers keyed by string; LinkedHashMap keeps insertion order, which
 * requestPushToken iterates in.
 */
package app.push

import android.content.Context

object PushRegistry {
    val providers = LinkedHashMap<String, PushProvider>()

    interface PushProvider {
        fun unsubscribeTopics(context: Context, list: List<String>)
        fun subscribeTopics(context: Context, vararg topics: String)
        suspend fun requestToken(): String
        fun onLogout(context: Context)
    }
}
