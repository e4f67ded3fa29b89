package app.auth

import androidx.lifecycle.y_2
import app.signin.LoginResult
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Result
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient

class TwitterLogin {
    /**
     * Created on the first getAuthClient call, not when TwitterLogin is constructed.
     */
    private val authClient = lazy { TwitterAuthClient() }

    fun createCallback(authCallback: y_2<LoginResult>): Callback<TwitterSession> =
        TwitterCallback()

    fun getAuthClient(): TwitterAuthClient = authClient.value

    companion object {
        @Volatile
        private var INSTANCE: TwitterLogin? = null

        fun getInstance(): TwitterLogin =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: TwitterLogin().also { INSTANCE = it }
            }
    }

    class TwitterCallback : Callback<TwitterSession>() {
        override fun success(result: Result<TwitterSession>) {
        }

        override fun failure(exception: TwitterException) {
        }
    }
}
