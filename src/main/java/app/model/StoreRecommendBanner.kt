/*
 * Read-only banner entry whose fields, ids included, are all non-null Strings.
 */
package app.model

data class StoreRecommendBanner(
    val id: String,
    val dataType: String,
    val title: String,
    val desc: String,
    val appLink: String,
    val img: String,
    val popPosition: String,
    val eventId: String,
    val groupId: String
)
