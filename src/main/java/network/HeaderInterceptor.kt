/*
 * Adds the bearer token to each request and measures the clock difference from each response.
 */
package network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the session token with every request and keeps the offset of the server's clock ("Date"
 * response header) from the device's, in seconds.
 */
class HeaderInterceptor : Interceptor {
    @Volatile
    var token: String = ""

    @Volatile
    var timeOffset: Long = 0L

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        if (token.isNotEmpty()) {
            builder.header("Authorization", "Bearer $token")
        }
        val response = chain.proceed(builder.build())
        response.headers.getDate("Date")?.let {
            // The millisecond difference is truncated to seconds: a server 2500 ms ahead gives 2.
            // Each response with a Date header overwrites the value.
            timeOffset = (it.time - System.currentTimeMillis()) / 1000
        }
        return response
    }
}
