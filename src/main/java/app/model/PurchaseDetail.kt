/*
 * Summarizes an order's fee, coin, premium and modify amounts, names and currency.
 */
package app.model

data class PurchaseDetail(
    val orderFee: Float, // 订单费用
    val orderCoin: Int, // 订单Coin数量
    val orderPremium: Int, // 订单MP数量
    val orderModify:Int,
    val productName: String, // 产品名称/标题
    val channelName: String,
    val currencyCode: String,
) {
    /**
     * The no-argument constructor sets every number to zero and every text to empty.
     */
    constructor() : this(0f, 0, 0, 0,"", "", "")


}
