/*
 * Holds WelfareSignItem entries with a cover image and today's and tomorrow's premium strings.
 */
package app.model

data class WelfareSign(
    val welfareList: List<WelfareSignItem>,
    val bgCover: String,
    val todayPremium: String,
    val tomorrowPremium: String,
    val todayDate: String
)
