/*
 * Chapter detail whose neighbouring chapters nest as nullable ChapterDetail values; likeNum and
 * userLike stay mutable.
 */
package app.model

data class ChapterDetail(
    val id: Int,
    val name: String,
    val vip: Int,
    val prevChapter: ChapterDetail?, // 上一章
    val nextChapter: ChapterDetail?, // 下一章
    val content: String,
    val hash: Int,
    val chapterCode: Int,
    var likeNum: Int,
    var userLike: Int,
) {
    /**
     * Declared outside the constructor, so data-class equals, hashCode, copy and toString ignore
     * it.
     */
    var videoInfo: VideoInfo? = null // 影片內容
}
