/*
 * Read-only store section with a required name and subtitle plus optional lists of books, topics,
 * banners, categories, channels, tags and navigations, each of which may be null.
 */
package app.model

data class StoreRecommend(
    val name: String,
    val subtitle: String,
    val books: List<Book>?,
    val topics: List<Topic>?,
    val type: Int,
    val limitTime: Int,
    val posId: Int,
    val banners: List<StoreRecommendBanner>?,
    val category: List<StoreCategory>?,
    val categoryNew: List<StoreCategoryNew>?,
    val actionName: String,
    val action: String,
    val discountTime: Int,
    val nextId: Int,
    val channels: List<Channel>?,
    val topTags : List<TopTag>?,
    val navigations: List<StoreNavigation>?
)
