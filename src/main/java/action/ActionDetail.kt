package action

import app.model.Book

/**
 * One popup ("action dialog") as the user-action config describes it: what it shows, the link its
 * button opens, when it may show (startTime..endTime in epoch seconds) and how often (frequency 1:
 * once; 2: again after interval seconds), and its analytics fields.
 */
data class ActionDetail(
    val id: Int,
    val title: String,
    val desc: String,
    val buttonText: String,
    val cover: String,
    val link: String,
    val dialogType: Int,
    val frequency: Int,
    val interval: Long,
    val startTime: Long,
    val endTime: Long,
    val cancelArea: FloatArray,
    val confirmArea: FloatArray,
    val books: List<Book>,
    val sensorPosition: String,
    val sensorChannel: String,
    val sensorExtra: String,
    val popupName: String,
    val popupId: String,
    val popupSource: String,
)
