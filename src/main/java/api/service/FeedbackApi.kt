package api.service

import app.model.UserVIPInfoDetail
import io.reactivex.Single as PaymentSource

interface FeedbackApi {
    /** The VIP offers and privileges of the exchange page. */
    fun fetchRechargeList(): PaymentSource<UserVIPInfoDetail>
}
