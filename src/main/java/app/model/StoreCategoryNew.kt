/*
 * Store category record keyed by an Int groupId, with a name, cover and appLink.
 */
package app.model

data class StoreCategoryNew(
    val groupId: Int,
    val name: String,
    val cover: String,
    val appLink: String
)
