/*
 * Implements the push provider with Firebase Cloud Messaging. Topic subscribe and unsubscribe
 * calls are issued one per topic, and their tasks are not awaited. The token request suspends
 * until TokenResultHandler resumes it.
 */
package app.firebase

import android.content.Context
import app.push.PushRegistry
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.suspendCoroutine

class FirebaseTopicRegistrar : PushRegistry.PushProvider {

    override fun unsubscribeTopics(context: Context, tags: List<String>) {
        for (tag in tags) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(tag)
        }
    }

    override fun onLogout(context: Context) {
        // On logout the device rejoins the "all" topic and leaves "debug".
        FirebaseMessaging.getInstance().subscribeToTopic("all")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("debug")
    }

    override fun subscribeTopics(context: Context, vararg topics: String) {
        for (topic in topics) {
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
        }
    }

    override suspend fun requestToken(): String = suspendCoroutine { continuation ->
        val token: Task<String> = FirebaseMessaging.getInstance().token
        token.addOnCompleteListener(TokenResultHandler<String>(continuation))
    }
}
