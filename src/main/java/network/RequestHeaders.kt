/*
 * Holds the request-header values as mutable global fields, each empty until it is set.
 */
package network

/**
 * The request-header values VideoApp.onCreate sets at start and H5Config takes over: user agent
 * [userAgent], channel [channel], app version [appVersion], install id [installId], language tag
 * [language], time zone [timeZone] and SIM operator with network country [operatorInfo].
 */
object RequestHeaders {
    @JvmField var userAgent: String = ""
    @JvmField var channel: String = ""
    @JvmField var appVersion: String = ""
    @JvmField var installId: String = ""
    @JvmField var language: String = ""
    @JvmField var timeZone: String = ""
    @JvmField var operatorInfo: String = ""
}
