/*
 * Describes one VIP recharge offer, with its display texts and prices held as strings and only
 * saveMoney and effectiveDays held as integers.
 */
package app.model

data class UserVIPRecharge(
    val id: String,
    val title: String, // 产品名称/标题
    val desc: String,
    val priceDesc: String,
    val firstMonthPrice: String,
    val isFirstMonth: Boolean,
    val isOpen: Boolean, // 是否开通VIP
    val badgeText: String, // 标签文本
    val badgeColor: String,
    val price: String, // 产品价格
    val currency: String, // 币种
    val saveMoney: Int,
    val effectiveDays: Int, // 会员有效期按天
    val originPrice: String, // 原价
)
