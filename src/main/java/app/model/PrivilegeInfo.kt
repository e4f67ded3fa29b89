/*
 * Groups privilege data: first-buy entries and status, member privileges, premium books and three
 * string fields.
 */
package app.model

data class PrivilegeInfo(
    val firstBuy: List<FirstBuy>,   //首充
    val firstBuyStatus: Int,
    val memberPrivilege: List<MemberPrivilege>,   //会员特权
    val premiumBook: List<PremiumBook>,
    val premiumBookH5: String,
    val dedicatedPremium: String,
    val monthDedicatedPremium: String
)
