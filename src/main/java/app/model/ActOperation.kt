/*
 * Immutable record of one operation entry: text, link, group, start, end and update times, popup
 * fields and two rectangle lists.
 */
package app.model

data class ActOperation(
    val id: Int,
    val title: String,
    val desc: String,
    val url: String,
    val groupId: Int,
    val startTime: Int,
    val endTime: Int,
    val updateTime: Float,
    val popPosition: Int,
    val popType: Int,
    val popRelationId: Int,         // 弹窗ID
    val image: String,
    val cancelRect:List<Float>,
    val confirmRect:List<Float>,
    val type: Int,
    val eventId: String
)
