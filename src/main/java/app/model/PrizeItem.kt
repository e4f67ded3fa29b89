/*
 * Describes one prize by icon, quantity, type and number of valid days.
 */
package app.model

data class PrizeItem(
    val icon:String,
    val number:Int,
    val type: String,
    val validDay:Int,
)
