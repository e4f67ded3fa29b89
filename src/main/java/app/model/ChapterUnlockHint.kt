/*
 * Read-only price and tip details, with discount as a Float and every price as an Int.
 */
package app.model

data class ChapterUnlockHint(
    val discount: Float,
    val discountText: String,
    val readTips: String,
    val isNewBook: Boolean,
    val originalPrice: Int,
    val dedicatedPremium: Int,
    val realPrice: Int,
    val buyVipTips: String,
    val type: Int
)
