/*
 * Per-day welfare entry with premium amounts, status, icon, date and a mutable selection flag.
 */
package app.model

data class WelfareSignItem(
    val signedDay: Int,
    val premium: Int,
    val finalPremium: Int,
    val status: String,
    val iconUrl: String,
    val inActivity: Boolean,
    val date: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and copies start at false.
     */
    var selected: Boolean = false
}
