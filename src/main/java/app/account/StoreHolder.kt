package app.account

import app.api.ApiService
import app.model.Message
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.RequestBody
import resource.Resource

/**
 * Holds one UserSessionManager reference; sends the web pages' error reports through its API.
 */
class StoreHolder(val store: UserSessionManager) {

    /** Posts a report (text, type, screenshot part) and answers with the server's message. */
    fun uploadReport(content: RequestBody, errorType: String?, photo: MultipartBody.Part?): Single<Resource<Message>> =
        Single.fromCallable {
            val part = photo ?: MultipartBody.Part.createFormData("photo", "")
            val answer = (store.api.service as ApiService).submitErrorReport(content, errorType.orEmpty(), part).blockingGet()
            Resource(Message(answer.code, answer.desc, answer.message))
        }.subscribeOn(Schedulers.io())
}
