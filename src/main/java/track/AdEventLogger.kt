/*
 * Sends fixed event names through the Facebook logger that EventLogger holds.
 */
package track

import analytics.EventLogger

/**
 * Ad-network events of the player.
 */
object AdEventLogger {
    /** An episode starts playing: Facebook's standard content-view event. */
    fun logContentView() {
        EventLogger.mFbLogger.logEvent("fb_mobile_content_view")
    }
}
