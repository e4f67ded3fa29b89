package app.account

import app.api.ApiService
import app.dispatch.SwitchDispatcher
import app.mapping.OrdinalMapper
import app.model.ShareUnlockData
import io.reactivex.Single as PaymentSource
import rxutil.Transformers
import api.service.ConfigApi

class ShareRepository(val store: UserSessionManager) : ConfigApi {

    override fun fetchConfig(position: Int): PaymentSource<Unit> {
        // The first argument is always 2; only position varies.
        return (store.api.service as ApiService).getShareInfo(2, position)
            .map(SwitchDispatcher.CASE_26)
            .compose(Transformers.DEFAULT)
    }

    fun getShareTime(): Long {
        // Reads the "share_time" key without the prefix the other repositories add.
        return store.cache.getLong("share_time")
    }

    fun loadShareInfo(): PaymentSource<ShareUnlockData> {
        return (store.api.service as ApiService).getShareUnlockBalance()
            .map(OrdinalMapper.SHARE_UNLOCK_MAPPER)
            .compose(Transformers.DEFAULT)
    }
}
