/*
 * Adapts banner exposure callbacks from the home list by forwarding all six arguments unchanged to
 * the fragment's ranking view model for scheduling.
 */
package app.home

class BannerEventAction(private val homeFragment: HomeFragment) :
    (String, String, String, Boolean, String, String) -> Unit {

    override fun invoke(bannerType: String, bannerId: String, bannerPosition: String, isExpose: Boolean, eventId: String, groupId: String) {
        homeFragment.rankingViewModel
            .scheduleBanner(bannerType, bannerId, bannerPosition, isExpose, eventId, groupId)
    }

}
