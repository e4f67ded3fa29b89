/*
 * The list holds only "googleplay", so that name is always the default.
 */
package config

/**
 * The payment platforms this build offers, in order of preference; the first is the default.
 */
object PaymentPlatforms {
    val names: List<String> = listOf("googleplay")
}
