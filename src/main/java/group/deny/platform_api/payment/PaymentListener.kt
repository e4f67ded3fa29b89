package group.deny.platform_api.payment

/**
 * Listener type of the Huawei payment client; createPaymentPlatforms hands it the same listener
 * the Google client gets.
 */
interface PaymentListener
