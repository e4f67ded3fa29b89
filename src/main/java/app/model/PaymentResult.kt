/*
 * Read-only result fields, and a mutable remark that starts empty and is ignored by equals,
 * hashCode and copy.
 */
package app.model

data class PaymentResult(
    val code: Int,
    val message: String,
    val data: DialogRecommend,
    val purchaseToken: String,
    val skuId: String
) {
    var remark: String = ""
}
