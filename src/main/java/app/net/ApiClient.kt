/*
 * Sends asynchronous GET requests that carry a fixed set of headers read from Constants. The
 * OkHttpClient is built on the first fetch and then reused. fetch builds the request, wraps it in
 * a call and enqueues it, so the callback runs on OkHttp's dispatcher thread, not on the caller's
 * thread.
 */
package app.net

import app.common.Constants
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall

class ApiClient {

    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder().build()
    }

    fun fetch(url: String, callback: Callback) {
        val request = Request.Builder()
            .url(url)
            .header("Accept", "application/vnd.api.v1.0+json; charset: utf-8")
            .header("User-Agent", Constants.UA)
            .header("X-App-Version", Constants.APP_VERSION)
            .header("X-App-Fc", Constants.appFc)
            .header("Device-Uuid", Constants.DEVICE_ID)
            .header("Accept-Language", Constants.LANG)
            .header("X-TIMEZONE", Constants.TIMEZONE)
            .header("X-OPERATOR", Constants.OPERATOR_INFO)
            .build()

        val call: Call = RealCall(httpClient, request, false)
        call.enqueue(callback)
    }
}
