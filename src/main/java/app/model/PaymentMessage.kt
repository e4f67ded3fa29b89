/*
 * Read-only message where orderPrice is a String, unlike the Int coin and premium.
 */
package app.model

data class PaymentMessage(
    val code: Int,
    val desc: String,
    val message: String,
    val coin: Int,
    val premium: Int,
    val orderType: Int,
    val orderPrice: String
)
