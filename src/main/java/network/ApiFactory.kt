/*
 * Creates the REST service proxies, which all share one OkHttp client. That client rewrites each
 * request's host and adds the session header.
 */
package network

import com.squareup.moshi.Moshi
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit services of the REST backend. The host is the app's REST host unless the
 * system property "api.base.url" names another (the tests and the launcher point it at the
 * replacement server).
 */
class ApiFactory {
    val headerInterceptor = HeaderInterceptor()

    /**
     * Each request goes to the host that the setting names when it is sent, so a session made
     * before the replacement server started (the app's start) still reaches it.
     */
    private val hostInterceptor = Interceptor { chain ->
        val request = chain.request()
        // The property is read at each request, so setting it later redirects services that were
        // already built. A missing or unparsable value leaves the request unchanged.
        val host = System.getProperty("api.base.url")?.toHttpUrlOrNull()
        // Only the scheme, host and port change. The path and query stay, so a call resolved
        // against baseUrl reaches the same endpoint on the other server.
        chain.proceed(if (host == null) request else request.newBuilder()
            .url(request.url.newBuilder().scheme(host.scheme).host(host.host).port(host.port).build()).build())
    }

    /**
     * Interceptors run in the order they were added, so the header interceptor sees the request
     * after its host has been rewritten.
     */
    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(hostInterceptor).addInterceptor(headerInterceptor).build()

    /**
     * Read once, when the factory is built; Retrofit requires it to end in "/".
     */
    val baseUrl: String = System.getProperty("api.base.url") ?: "https://rest.streamapp.example/"

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    /**
     * Every service shares this Retrofit instance, so its client, Moshi converter and RxJava 2
     * call adapter apply to all of them.
     */
    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
