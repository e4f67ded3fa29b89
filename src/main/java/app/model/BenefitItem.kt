/*
 * Immutable record for one benefit entry: its reward, progress against a maximum, and action, ad
 * and link fields.
 */
package app.model

data class BenefitItem(
    val id: Int,
    val unit: String,
    val rewardValue: Int,
    val statusCode: String,
    val taskName: String,
    val desc: String,
    val icon: String,
    val max: Int,
    val progress: Int,
    val progressUnit: String,
    val actionName: String,
    val action: String,
    val adType: Int,
    val adId: String,
    val url: String,
    val deepLink: String,
    val taskType: Int
)
