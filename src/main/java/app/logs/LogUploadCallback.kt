package app.logs

import app.network.ApiResponse
import com.facebook.GraphRequest
import org.json.JSONException
import org.json.JSONObject

class LogUploadCallback(private val owner: LogUploadListener) : GraphRequest.b_2 {
    override fun b(response: ApiResponse) {
        try {
            if (response.error == null) {
                val json: JSONObject? = response.jsonObject
                // getBoolean throws on a missing or non-boolean success key; the catch drops it,
                // so no callback.
                if (json != null && json.getBoolean("success")) {
                    owner.onUploadSuccess()
                }
            }
        } catch (e: JSONException) {
        }
    }

}
