/*
 * Gathers one dialog's data: nullable result, banner, recommends and event parts, several tip
 * strings, a first-open flag and a prize list.
 */
package app.model

data class DialogRecommend(
    val result: PaymentMessage?,
    val banner: DialogRecommendBanner?,
    val recommends: StoreRecommend?,
    val event: DialogEventList?,
    val firstOpenTips: String,    // 首次开通提示
    val openTips: String,
    val upgradeSuccessTips: String,
    val isFirstOpen: Boolean,
    val signTips: String,
    val prizeList: List<PrizeItem>
)
