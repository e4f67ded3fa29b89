/*
 * Graph API request callback that notifies its listener only when the response has no error and
 * its JSON body has success set to true.
 */
package app.logs

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException
import org.json.JSONObject

class LogUploadCallback(private val owner: LogUploadListener) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            if (response.error == null) {
                val json: JSONObject? = response.jsonObject
                // A missing or non-boolean success key throws JSONException, which is caught, so
                // the listener is simply not called.
                if (json != null && json.getBoolean("success")) {
                    owner.onUploadSuccess()
                }
            }
        } catch (e: JSONException) {
        }
    }

}
