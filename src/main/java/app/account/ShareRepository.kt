/*
 * Fetches share content and the unlock balance from ApiService, each mapped and then passed
 * through NetworkErrorHandler.forResultModel. It also reads the last share time from the session
 * cache.
 */
package app.account

import app.api.ApiService
import app.model.ShareInfo
import app.model.ShareUnlockMessageData as ShareUnlockData
import app.navigation.NetworkErrorHandler
import io.reactivex.Single as PaymentSource
import api.service.ConfigApi

class ShareRepository(val store: UserSessionManager) : ConfigApi {

    override fun fetchConfig(position: Int): PaymentSource<Any?> {
        // The first argument is fixed at 2, and only four share fields are kept.
        return (store.api.service as ApiService).getShareInfo(2, position)
            .map<Any?> { ShareInfo(it.content, it.img, it.link, it.title) }
            .compose(NetworkErrorHandler.forResultModel())
    }

    fun getShareTime(): Long {
        // The key is used as it stands, without a user prefix.
        return store.cache.getLong("share_time")
    }

    fun loadShareInfo(): PaymentSource<ShareUnlockData> {
        return (store.api.service as ApiService).userUnlockBalance()
            .map { mappers.ModelMappers.toShareUnlockMessageData(it) }
            .compose(NetworkErrorHandler.forResultModel())
    }
}
