package network

import com.squareup.moshi.Moshi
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

    val client: OkHttpClient = OkHttpClient.Builder().addInterceptor(headerInterceptor).build()

    val baseUrl: String = System.getProperty("api.base.url") ?: "https://rest.streamapp.example/"

    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
