package app.account

import app.api.ApiService
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.AuthUuidModel
import app.reactive.RunnableCompletable
import app.navigation.ViewModelTransformer
import io.reactivex.Completable
import io.reactivex.Single as PaymentSource
import io.reactivex.schedulers.Schedulers
import api.service.AccountApi
import mapper.UserMapper

class AuthRepository(val store: UserSessionManager) : AccountApi {

    /**
     * The code and token go into AuthUuidModel with an empty first field; the signed-in user is
     * stored before the error transform and mapping.
     */
    override fun verifyCode(code: Long, authToken: String): PaymentSource<Any?> {
        return (store.api.service as ApiService).autoRegister(
                AuthUuidModel(
                    "",
                    code,
                    authToken
                )
            )
            .doOnSuccess { saveAuth(it) }
            .compose(ViewModelTransformer<AuthModel>())
            .map { true }
    }

    /**
     * The argument is sent as a Facebook access_token; checkEmail sends its argument as a Google
     * code instead.
     */
    override fun checkUsername(code: String): PaymentSource<Boolean> {
        return (store.api.service as ApiService).getSnsInfo(
                mapOf(
                    Pair("sns_platform", "facebook"),
                    Pair("access_token", code)
                )
            )
            .doOnSuccess { saveAuth(it) }
            .compose(ViewModelTransformer<AuthModel>())
            .map { true }
    }

    override fun checkEmail(code: String): PaymentSource<Boolean> {
        return (store.api.service as ApiService).getSnsInfo(
                mapOf(
                    Pair("sns_platform", "google"),
                    Pair("code", code)
                )
            )
            .doOnSuccess { saveAuth(it) }
            .compose(ViewModelTransformer<AuthModel>())
            .map { true }
    }

    /**
     * OwnerClearTask runs inside a Completable subscribed on the io scheduler.
     */
    override fun logout(): Completable {
        return RunnableCompletable(OwnerClearTask(this))
            .subscribeOn(Schedulers.io())
    }

    /** The signed-in user and its token become the session's, and the stored user row. */
    private fun saveAuth(auth: AuthModel) {
        val entity = UserMapper.toEntity(auth.user, auth.token)
        store.updateUser(entity)
        store.database().userDao().drawWith(entity)
    }
}
