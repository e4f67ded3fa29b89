/*
 * Reports an add-to-wishlist event to three analytics sinks (the fb logger, mAnalytics and
 * AppsFlyer), then calls getChapterItem(3) on the player view model.
 */
package com.lorsania.app.fragments.video

import com.appsflyer.AppsFlyerLib
import analytics.EventLogger

class WishlistEventLogger(private val screen: VideoPlayerScreen) : () -> Unit {
    override fun invoke() {
        // for facebook
        EventLogger.mFbLogger.logEvent(
            "fb_mobile_add_to_wishlist"
        )
        EventLogger.mAnalytics.addToWishlist()
        // af
        AppsFlyerLib.getInstance()
            .logEvent(EventLogger.mContext, "af_add_to_wishlist", null)

        screen.playerViewModel.getChapterItem(3)
    }
}
