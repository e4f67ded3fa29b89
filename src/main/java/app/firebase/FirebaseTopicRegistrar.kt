package app.firebase

import android.content.Context
import app.dispatch.TopicSubscription
import app.dispatch.WorkManager
import app.push.PushRegistry
import app.store3.WorkRequest
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.suspendCoroutine
import t6.g_2
import za.i_2
import za.j_2

class FirebaseTopicRegistrar : PushRegistry.PushProvider {

    override fun initialize(context: Context, tags: List<String>) {
        // Sends one request per tag, so an empty list sends nothing.
        for (tag in tags) {
            FirebaseMessaging.c().j.p(WorkRequest(tag))
        }
    }

    override fun onLogout(context: Context) {
        FirebaseMessaging.c().j.p(TopicSubscription("all"))
        FirebaseMessaging.c().j.p(WorkRequest("debug"))
    }

    override fun subscribeTopics(context: Context, vararg topics: String) {
        g_2.F(
            arrayOf(
                g_2.C(1, 2, 3)
            )
        )
        for (topic in topics) {
            FirebaseMessaging.c().j.p(TopicSubscription(topic))
        }
    }

    /**
     * Suspends until the token task completes. A failure resumes with an empty string through
     * TokenResultHandler.
     */
    override suspend fun requestToken(): String = suspendCoroutine { continuation ->
        val messaging = FirebaseMessaging.c()

        val tokenProvider = messaging.b
        // Without a token provider, the work runs on the messaging executor and its task is
        // awaited instead.
        val token: i_2<String> = if (tokenProvider != null) {
            tokenProvider.b()
        } else {
            val task = j_2<String>()
            messaging.h.execute(
                WorkManager(messaging, task, 6)
            )
            task.a
        }

        token.c(TokenResultHandler<String>(continuation))
    }
}
