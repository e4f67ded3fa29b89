/*
 * Prompt data with title, content, show flag and nullable retainChargeInfo.
 */
package app.model

data class RetainPayment (
    val retainChargeInfo: RetainChargeInfo?,
    val content: String,
    val isShow: Boolean,
    val title: String
)
