package app.model

data class PurchaseProduct(
    val id: String,
    val name: String,
    val premium: String,
    val priceValue: Int,
    val first: Boolean,
    val currencyCode: String,
    val type: Int,
    val badgeText: String,
    val badgeColor: String,
    val isOpenVip: Boolean,
    val vipPremium: String,
    val prize: String,
    val coinNum: String,
    val premiumNum: String,
    val isActivity: Boolean,
    val expiryTime: Long,
    val currentTime: Long,
    val isNewUserEvent: Boolean,
) {

    /**
     * Premium as a truncated percent of coins: "30" over "200" gives 15. It is computed at
     * construction, throws on non-numeric strings, and a coinNum of "0" yields Int.MAX_VALUE or 0.
     */
    val premiumRatio = (premiumNum.toDouble() / coinNum.toDouble() * 100).toInt()

    // The product's top-up bonus percent; the largest one is kept per user and mode and shown
    // as "Up to n%" (as the payment pages take the highest premiumRatio).
    @JvmField val topUpValue: Int = premiumRatio

    // 创建一个Type=4的副本
    fun copyWithType4(): PurchaseProduct {
        // The constructor has no defaults, so any new field must also be passed here.
        return PurchaseProduct(
            id = id,
            name = name,
            premium = premium,
            priceValue = priceValue,
            first = first,
            currencyCode = currencyCode,
            type = 4,  // 强制设置为Type 4
            badgeText = badgeText,
            badgeColor = badgeColor,
            isOpenVip = isOpenVip,
            vipPremium = vipPremium,
            prize = prize,
            coinNum = coinNum,
            premiumNum = premiumNum,
            isActivity = isActivity,
            expiryTime = expiryTime,
            currentTime = currentTime,
            isNewUserEvent = isNewUserEvent
        )
    }
}
