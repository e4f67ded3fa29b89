/*
 * Requests tokens one provider at a time in map order; a provider that throws stops the rest.
 */
package app.push

import android.content.Context

suspend fun requestPushToken(context: Context, onTokenReceived: (providerKey: String, String) -> Unit) {
    val providers = PushRegistry.providers
    providers.forEach { (key, provider) ->
        val token = provider.requestToken()
        onTokenReceived(key, token)
    }
}
