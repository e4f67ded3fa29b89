/*
 * Builds the intent that starts a LINE login asking for the profile and OpenID Connect scopes,
 * then turns the intent that login returns into a LoginResult posted to a LiveData. The caller
 * launches the intent from createLoginIntent and later passes the returned data intent to
 * handleLoginResult. Every outcome is tagged AUTH_TYPE_LINE and mapped by response code to
 * Success, Canceled or Failure, each non-success case carrying its own fixed numeric code.
 */
package app.auth

import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.signin.AuthType
import app.signin.LoginResult
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

object LineAuthHelper {

    fun createLoginIntent(context: Context, channelId: String): Intent {
        return LineLoginApi.getLoginIntent(
            context,
            channelId,
            LineAuthenticationParams.Builder()
                .scopes(
                    listOf(
                        Scope.PROFILE,
                        Scope.OPENID_CONNECT
                    )
                )
                .build()
        )
    }

    /**
     * Uses postValue, so it may run on any thread, and observers receive the result later on the
     * main thread. Codes: CANCEL gives Canceled 1001, AUTHENTICATION_AGENT_ERROR gives Canceled
     * 1002, NETWORK_ERROR gives Failure 1003, SERVER_ERROR 1004, INTERNAL_ERROR 1005, and any
     * other code 1006.
     */
    fun handleLoginResult(data: Intent, mAuthCallback: MutableLiveData<LoginResult>) {
        val authType = AuthType.AUTH_TYPE_LINE
        val result = LineLoginApi.getLoginResultFromIntent(data)

        when (result.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                // If the credential or its access token is null, the result is still reported as
                // Success, with an empty token under the "token" key.
                val token = result.lineCredential?.accessToken?.tokenString ?: ""
                mAuthCallback.postValue(
                    LoginResult.Success(
                        mapOf("token" to token),
                        authType = authType
                    )
                )
            }

            LineApiResponseCode.CANCEL -> {
                mAuthCallback.postValue(
                    LoginResult.Canceled(
                        1001,
                        authType = authType
                    )
                )
            }

            // An authentication agent error is reported as a cancellation, not as a failure.
            LineApiResponseCode.AUTHENTICATION_AGENT_ERROR -> {
                mAuthCallback.postValue(
                    LoginResult.Canceled(
                        1002,
                        authType = authType
                    )
                )
            }

            LineApiResponseCode.NETWORK_ERROR -> {
                mAuthCallback.postValue(
                    LoginResult.Failure(
                        1003,
                        authType = authType
                    )
                )
            }

            LineApiResponseCode.SERVER_ERROR -> {
                mAuthCallback.postValue(
                    LoginResult.Failure(
                        1004,
                        authType = authType
                    )
                )
            }

            LineApiResponseCode.INTERNAL_ERROR -> {
                mAuthCallback.postValue(
                    LoginResult.Failure(
                        1005,
                        authType = authType
                    )
                )
            }

            else -> {
                // Catch-all for any response code not matched above.
                mAuthCallback.postValue(
                    LoginResult.Failure(
                        1006,
                        authType = authType
                    )
                )
            }
        }
    }
}
