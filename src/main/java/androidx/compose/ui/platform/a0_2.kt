package androidx.compose.ui.platform

import com.elritix.common.exception.ErrorModel
import com.elritix.common.exception.ErrorModelJsonAdapter
import com.squareup.moshi.Moshi
import java.io.IOException
import retrofit2.HttpException

/** The app's mappers: server errors to their code and description, network models to domain models. */
object a0_2 {
    private val moshi: Moshi by lazy { Moshi.Builder().build() }

    /**
     * The code and description of a failed call: the server's own for an HTTP error with an error
     * body, -1 for a connection failure, -2 for anything else.
     */
    @JvmStatic
    fun J(error: Throwable): ErrorModel = when (error) {
        is HttpException -> try {
            // Peeked, not read: callers map the same error more than once.
            error.response()?.errorBody()?.source()?.peek()?.readUtf8()?.let { ErrorModelJsonAdapter(moshi).fromJson(it) }
        } catch (e: Exception) {
            null
        } ?: ErrorModel(-2, "UNKNOWN SYSTEM ERROR")
        is app.error.CodedException -> ErrorModel(error.code, error.description)
        is IOException -> ErrorModel(-1, "SERVER CONNECTION FAILED")
        else -> ErrorModel(-2, error.message ?: "UNKNOWN ERROR")
    }

    /** Price text of [price] in [currency], as [Float.t] writes it. */
    @JvmStatic
    fun t(price: Float, currency: String): String = price.t(currency)
}
