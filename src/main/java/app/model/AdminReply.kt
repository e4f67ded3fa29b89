/*
 * Keeps content, time and image list; admName and admCtime are accepted but not stored.
 */
package app.model

class AdminReply(
    admName: String,
    admContent: String,
    admCtime: String,
    val time: Long,
    val replyImages: List<String>
) {
    val content = admContent
}
