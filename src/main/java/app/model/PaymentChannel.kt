/*
 * Immutable record describing one payment channel: its codes, display badge, logo, currency,
 * country and numeric ids.
 */
package app.model

data class PaymentChannel(
    val badgeColor: String,
    val badgeText: String,
    val channelCode: String,
    val channelId: Int,
    val channelName: String,
    val channelScale: Int,
    val currencyCode: String,
    val paymentType: String,
    val paymentLogo: String,
    val countryCode: String,
    val opcId: Int,
)
