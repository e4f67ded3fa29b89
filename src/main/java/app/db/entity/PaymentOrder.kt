package app.db.entity

import androidx.room.Entity

/** A purchase kept on the device (table payment_order) until the server has verified it. */
@Entity(tableName = "payment_order", primaryKeys = ["skuId", "channel"])
data class PaymentOrder(
    @JvmField var skuId: String,
    @JvmField var id: String,
    @JvmField var coin: Int,
    @JvmField var premium: Int,
    @JvmField var price: Double,
    @JvmField var createTime: Int,
    @JvmField var status: Int,
    @JvmField var statusDesc: String,
    @JvmField var expiryTime: Int,
    @JvmField var channel: String,
    @JvmField var orderType: Int,
    @JvmField var purchaseToken: String
)
