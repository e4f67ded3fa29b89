/*
 * Value type for an order whose constructor fields are read-only, plus one mutable remark.
 */
package app.model

data class PaymentOrder(
    val id: String,
    val skuId: String,
    val coin: Int,
    val premium: Int,
    val price: Double,
    val createTime: Int,
    val status: Int,
    val statusDesc: String,
    val expiryTime: Int,
    val channel: String,
    val paypalUrl: String
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it, and it
     * starts empty.
     */
    var remark: String = ""
}
