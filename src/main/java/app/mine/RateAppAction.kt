package app.mine

import analytics.EventLogger
import androidx.core.os.bundleOf

class RateAppAction(
    private val fragment: MineFragment
) : () -> Unit {
    override fun invoke() {
        // There is no rating endpoint: the rating dialog sends the user to the store listing.
        RatingDialogFragment().show(fragment.childFragmentManager, "RatingDialog")
        // The position value records that the rating was started from the mine screen.
        EventLogger.mFbLogger.logEvent("fb_mobile_rate", bundleOf("position" to "mine"))
        EventLogger.mAnalytics.mineRatingClick()
    }
}
