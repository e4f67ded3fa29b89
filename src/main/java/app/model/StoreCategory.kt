/*
 * Immutable store category record; its id is a String, unlike StoreCategoryNew's Int groupId.
 */
package app.model

data class StoreCategory(
    val name: String,
    val id: String,
    val cover: String,
    val type: Int
)
