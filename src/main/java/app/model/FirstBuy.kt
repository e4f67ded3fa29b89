/*
 * Immutable value record holding a title, an icon and a subscript string.
 */
package app.model

data class FirstBuy(
    val title: String,
    val icon: String,
    val subscript: String
)
