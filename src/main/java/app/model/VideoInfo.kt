/*
 * Every field has a default, so VideoInfo() gives zero ids, an empty cover and a null URL.
 */
package app.model

data class VideoInfo(
    val bookId: Int= 0,
    val chapterId: Int= 0,
    val videoCover: String= "",
    val videoId: Int= 0,
    val videoUrl: VideoUrl? = null
)
