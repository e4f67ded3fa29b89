/*
 * Pairs reward text with the display name of the premium currency granted.
 */
package app.model

data class DailyRewards(
    val reward: String,// 奖励
    val premiumName: String, // 奖励金币名称
)
