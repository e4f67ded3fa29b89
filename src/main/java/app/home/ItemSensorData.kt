/*
 * Holds one book's position within its group and page, plus optional recommendation and ranking
 * identifiers.
 */
package app.home

data class ItemSensorData(
        val bookId: String,
        val indexInGroup: Int,
        val indexInPage: Int,
        val recommendIndex: Int? = null,
        val recommendId: String? = null,
        val rankingType: String? = null,
        val rankId: String? = null,
        val rankingScope: String? = null
)
