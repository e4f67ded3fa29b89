/*
 * Declares user reads; the categoryId of fetchUserLevel defaults to null, while cap has no
 * default.
 */
package api.service

import app.model.StoreRecommend
import io.reactivex.Single as PaymentSource

interface UserApi {
    fun fetchUserInfo(userId: String?, currency: Int?): PaymentSource<StoreRecommend?>?
    fun fetchUserLevel(categoryId: Int? = null, cap: Int?): PaymentSource<Any?>?
}
