/*
 * Keeps one process-wide TwitterLogin that creates a TwitterAuthClient on first use and hands out
 * callbacks, which post Twitter login outcomes to a LiveData as LoginResult values. getInstance
 * uses double-checked locking on the companion, with a volatile field, so only one instance is
 * built even when threads race.
 */
package app.auth

import androidx.lifecycle.MutableLiveData
import app.signin.AuthType
import app.signin.LoginResult
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient

class TwitterLogin {
    /**
     * The TwitterAuthClient is constructed only on the first getAuthClient call.
     */
    private val authClient = lazy { TwitterAuthClient() }

    fun createCallback(authCallback: MutableLiveData<LoginResult>): Callback<TwitterSession> =
        TwitterCallback(authCallback)

    fun getAuthClient(): TwitterAuthClient = authClient.value

    companion object {
        @Volatile
        private var INSTANCE: TwitterLogin? = null

        fun getInstance(): TwitterLogin =
            INSTANCE ?: synchronized(this) {
                // The second null check inside the lock covers a thread that waited while another
                // created the instance.
                INSTANCE ?: TwitterLogin().also { INSTANCE = it }
            }
    }

    class TwitterCallback(private val authCallback: MutableLiveData<LoginResult>) : Callback<TwitterSession>() {
        override fun success(result: Result<TwitterSession>) {
            val session = result.data
            // Success carries both the session token and the secret, under "token" and "secret".
            authCallback.postValue(LoginResult.Success(
                mapOf("token" to session.token, "secret" to session.secret), AuthType.AUTH_TYPE_TWITTER))
        }

        override fun failure(exception: TwitterException) {
            // Every failure posts code -1, and the exception itself is not passed on.
            authCallback.postValue(LoginResult.Failure(-1, AuthType.AUTH_TYPE_TWITTER))
        }
    }
}
