/*
 * Immutable daily reward entry: reward, premium name, whether it was received, and a description.
 */
package app.model

data class VipDailyRewards(
    val reward: String,
    val premiumName: String,
    val hasReceived: Boolean,
    val desc: String
)
