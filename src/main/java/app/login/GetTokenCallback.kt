/*
 * Takes the result of a user-info graph request and passes it on to the login handler. On success
 * the user id is added to the extras, which go to handler.O with the original request. A JSON
 * failure or a request error instead builds an error result from handler.j().x and passes it to
 * handler.j().e.
 */
package app.login

import android.os.Bundle
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.LoginClient
import org.json.JSONException
import org.json.JSONObject
import platform.GraphRequest2
import sdk.FacebookException

class GetTokenCallback(
    val handler: GetTokenLoginMethodHandler,
    val extras: Bundle,
    val request: LoginClient.Request
) : GraphRequest2.GraphRequestCallback {
    override fun onCompleted(userInfo: JSONObject?) {
        val id: String?
        try {
            // A null userInfo puts a null id into the extras; a missing "id" key makes getString
            // throw, which leads to the error path.
            id = userInfo?.getString("id")
            extras.putString("com.facebook.platform.extra.USER_ID", id)
            handler.O(request, extras)
        } catch (ex: JSONException) {
            val result =
                LoginClient.Result.e(
                    handler.j().x,
                    "Caught exception",
                    ex.message,
                    null
                )
            handler.j().e(result)
        }
    }

    override fun onError(error: FacebookException?) {
        val result = LoginClient.Result.e(
            handler.j().x,
            "Caught exception",
            error?.message,
            null
        )
        handler.j().e(result)
    }
}
