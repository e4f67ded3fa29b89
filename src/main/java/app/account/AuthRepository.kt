package app.account

import app.api.ApiService
import app.callbacks.MultiCallback
import com.elritix.data.network.model.AuthUuidModel
import app.reactive.RunnableCompletable
import app.dispatch.CallbackAdapter
import app.dispatch.DispatchHandler
import app.callbacks2.CallbackDispatcher
import app.callbacks2.MultiTaskHandler
import app.mapping.OrdinalMapper
import model.User
import io.reactivex.Completable
import io.reactivex.Single as PaymentSource
import rxutil.Transformers
import app.lazy.LazyHolders
import api.service.AccountApi
import singles.ChapterObservable

class AuthRepository(val store: UserSessionManager) : AccountApi {

    /**
     * The code and token go into AuthUuidModel with an empty first field; the response passes
     * through CallbackDispatcher before the thread transform and mapping.
     */
    override fun verifyCode(code: Long, authToken: String): PaymentSource<User> {
        return ChapterObservable(
            (store.api.service as ApiService).autoRegister(
                AuthUuidModel(
                    "",
                    code,
                    authToken
                )
            ),
            CallbackDispatcher(this, 10)
        )
            .compose(Transformers.DEFAULT)
            .map(MultiTaskHandler.TWENTY_THREE_INSTANCE)
    }

    /**
     * The argument is sent as a Facebook access_token; checkEmail sends its argument as a Google
     * code instead.
     */
    override fun checkUsername(code: String): PaymentSource<Boolean> {
        return ChapterObservable(
            (store.api.service as ApiService).getSnsInfo(
                mapOf(
                    Pair("sns_platform", "facebook"),
                    Pair("access_token", code)
                )
            ),
            CallbackAdapter(this, 22)
        )
            .compose(Transformers.DEFAULT)
            .map(DispatchHandler.KIND_25)
    }

    override fun checkEmail(code: String): PaymentSource<Boolean> {
        return ChapterObservable(
            (store.api.service as ApiService).getSnsInfo(
                mapOf(
                    Pair("sns_platform", "google"),
                    Pair("code", code)
                )
            ),
            MultiCallback(this, 17)
        )
            .compose(Transformers.DEFAULT)
            .map(OrdinalMapper.BOOLEAN_MAPPER)
    }

    /**
     * OwnerClearTask runs inside a Completable subscribed on LazyHolders.tertiaryLazy.
     */
    override fun logout(): Completable {
        return RunnableCompletable(OwnerClearTask(this))
            .subscribeOn(LazyHolders.tertiaryLazy)
    }
}
