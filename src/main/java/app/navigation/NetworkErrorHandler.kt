/*
 * Turns any throwable from a network call into a CodedException and relays some server error codes
 * as user messages. toErrorModel parses Retrofit HTTP error bodies with Moshi and maps IO errors
 * to -1. Other throwables become -2 unless they are already a CodedException. HTTP errors whose
 * code falls in 5003..5999 are also pushed into messageRelay, and subscribeMessages lets a
 * listener receive them, throttled and converted through AppPrefs.
 */
package app.navigation

import app.error.CodedException
import app.model.Message
import io.reactivex.Observable
import prefs.AppPrefs
import com.squareup.moshi.Moshi
import com.elritix.common.exception.ErrorModelJsonAdapter
import com.elritix.common.network.model.MessageModel
import io.reactivex.disposables.Disposable as SubscriptionHandle
import retrofit2.HttpException as HttpStatusException
import io.reactivex.subjects.PublishSubject as EventSubject
import java.io.IOException
import java.util.concurrent.TimeUnit

object NetworkErrorHandler {
    @JvmField
    val instance = this

    private val moshi: Moshi by lazy { Moshi.Builder().build() }

    /**
     * This is a PublishSubject, so only subscribers present at emission receive a message, and
     * nothing is replayed to later subscribers.
     */
    private val messageRelay = EventSubject.create<MessageModel>()

    fun subscribeMessages(onMessage: (Message) -> Unit): SubscriptionHandle {
        // throttleFirst passes the first message and drops any that arrive in the next 5 seconds,
        // so errors at 0 s and 2 s produce a single callback, and one at 6 s produces another.
        return Observable.merge(messageRelay, messageRelay).throttleFirst(5L, TimeUnit.SECONDS)
            .subscribe { onMessage(AppPrefs.toMessage(it)) }
    }

    /** The shared transformer that hands every error on as [toErrorModel]'s CodedException. */
    fun <T> forResultModel(): io.reactivex.SingleTransformer<T, T> = ViewModelTransformer()

    fun toErrorModel(throwable: Throwable): CodedException {
        // Every throwable is printed before mapping, including one that is already a
        // CodedException.
        throwable.printStackTrace()

        return when (throwable) {
            is HttpStatusException -> {
                try {
                    throwable.response()
                        ?.let { response ->
                            response.raw().code

                            // A null error body becomes an empty string before parsing, and a null
                            // parse result falls through to the -2 fallback after the let chain.
                            response.errorBody()
                                ?.string()
                                .orEmpty()
                                .let { body ->
                                    ErrorModelJsonAdapter(moshi).fromJson(body)
                                }?.let { errorModel ->
                                    if (errorModel.code in 5003..5999) {
                                        messageRelay.onNext(
                                            MessageModel(
                                                errorModel.code,
                                                errorModel.desc
                                            )
                                        )
                                    }

                                    // The server's own code and desc are returned whether or not
                                    // the message was relayed.
                                    CodedException(errorModel.code, errorModel.desc)
                                }
                        } ?: CodedException(-2, "UNKNOWN SYSTEM ERROR")
                } catch (e: Exception) {
                   // Any exception while reading or parsing the body, such as malformed JSON,
                   // gives the same -2 result as a missing response.
                   CodedException(-2, "UNKNOWN SYSTEM ERROR")
                }
            }

            is IOException -> CodedException(-1, "SERVER CONNECTION FAILED")

            is CodedException -> throwable

            else -> CodedException(-2, throwable.message ?: "UNKNOWN ERROR")
        }
    }
}
