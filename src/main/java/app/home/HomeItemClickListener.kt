/*
 * Turns clicks on home list items into navigation and analytics. The click listener switches on
 * the item's view type, casts the payload to the type that view type carries, opens links through
 * UriRouter with the fragment's nav controller, and logs events to EventLogger or
 * SensorsAnalytics. A payload of the wrong type makes that step a silent no-op.
 */
package app.home

import androidx.core.os.bundleOf
import navigation.AppPrefs
import app.model.Banner
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.model.Topic
import navigation.Navigator
import app.router.UriRouter
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener
import analytics.EventLogger
import analytics.SensorsAnalytics

/**
 * Only the listed view types are handled; any other value, such as 2 or 4, matches no branch and
 * the click does nothing.
 */
internal class HomeItemClickListener(private val fragment: HomeFragment) : EpoxyOnItemClickListener {

    override fun onClick(
        viewType: Int,
        data: Any?,
        extraKey: String?,
        extraInfo: ItemSensorData?
    ) {
        // Inside this block `this` is the fragment, so requireContext() throws
        // IllegalStateException if the click arrives after the fragment has been detached.
        with(fragment) {
            when (viewType) {
                // The payload is the URL itself; a null or non-String payload opens nothing.
                0 -> {
                    (data as? String)?.let {
                        UriRouter.openUrl(requireContext(), AppPrefs.navController(this), it)
                    }
                }
                // A book click carries a Pair whose first element is the source id. The hard cast
                // on it throws if that element is not a String. A null extraInfo reports index 0
                // for both positions and a null recommend id.
                1 -> {
                    (data as? Pair<*, *>)
                        ?.let {
                            val source = it.first as String
                            val idList = arrayListOf<Any?>()
                            when (val e =  it.second) {
                                is String -> {
                                }
                                is StoreRecommend -> {
                                    e.posId.toString()
                                    idList.addAll(e.books.orEmpty())
                                    idList.size
                                }
                            }
                            Navigator.openBook(AppPrefs.navController(this), source, "0")
                            SensorsAnalytics.trackItemClick(
                                extraInfo?.indexInGroup ?: 0,
                                extraInfo?.indexInPage ?: 0,
                                extraInfo?.recommendId,
                                "home",
                                source)
                        }
                    // The key is tested for "ranking" before "guess", so a key such as
                    // "guess_ranking" logs a ranking click. A null key logs nothing. These events
                    // are logged even when the payload was not a Pair.
                    if (extraKey != null) {
                        if (extraKey.contains("ranking")) {
                            EventLogger.mFbLogger.logEvent("ranking_click", bundleOf("position" to "home"))
                            EventLogger.mAnalytics.rankingClick()
                        } else if (extraKey.contains("guess")) {
                            if ("home" == "home") {
                                EventLogger.mFbLogger.logEvent("home_guess_click")
                                EventLogger.mAnalytics.homeGuessClick()
                            } else {
                                EventLogger.mFbLogger.logEvent("channel_list_click")
                                EventLogger.mAnalytics.channelListClick()
                            }
                        } else {
                            // Any other non-null key is counted as a recommended-book click.
                            EventLogger.mFbLogger.logEvent("recommend_book_click", bundleOf("position" to "home"))
                            EventLogger.mAnalytics.recommendBookClick()
                        }
                    }
                }
                3 -> {
                    (data as? String)?.let {
                        UriRouter.openUrl(requireContext(), AppPrefs.navController(this), it)
                    }
                }
                // A text banner opens its url and is reported with the position "home_text".
                5 -> {
                    (data as? Banner)?.let {
                        UriRouter.openUrl(requireContext(), AppPrefs.navController(this), it.url)
                        EventLogger.mFbLogger.logEvent("banner_click", bundleOf("position" to "home_text"))
                        EventLogger.mAnalytics.bannerClick("home_text")
                    }
                }
                // Both casts below are tried in turn. A Topic is tracked with empty event and
                // group ids, while a StoreRecommendBanner passes its own.
                6 -> {
                    (data as? Topic)?.let {
                        UriRouter.openUrl(requireContext(), AppPrefs.navController(this), it.link)
                        SensorsAnalytics.trackBannerClick(it.id, it.name, "","")
                    }
                    (data as? StoreRecommendBanner)?.let {
                        UriRouter.openUrl(requireContext(), AppPrefs.navController(this), it.appLink)
                        SensorsAnalytics.trackBannerClick(
                            it.id,
                            it.title,
                            it.eventId,
                            it.groupId)
                    }
                }
                // Behaves the same as the StoreRecommendBanner branch of view type 6.
                7 -> {
                    (data as? StoreRecommendBanner)?.let {
                        UriRouter.openUrl(requireContext(), AppPrefs.navController(this), it.appLink)
                        SensorsAnalytics.trackBannerClick(
                            it.id,
                            it.title,
                            it.eventId,
                            it.groupId)
                    }
                }
                // A tag click is only logged, with no navigation, and only when a payload is
                // present.
                8 -> {
                    if (data != null) {
                        data is Pair<*, *>
                        EventLogger.mFbLogger.logEvent("home_guess_tag_click")
                        EventLogger.mAnalytics.homeGuessTagClick()
                    }
                }
                // The tag click is logged even when the payload is not a String and nothing is
                // opened.
                9 -> {
                    (data as? String)?.let {
                        UriRouter.openUrl(requireContext(), AppPrefs.navController(this), it)
                    }
                    EventLogger.mFbLogger.logEvent("tags_click", bundleOf("position" to "home"))
                    EventLogger.mAnalytics.tagsClick()
                }
                // The payload pairs a link with a channel name, and each half is handled on its
                // own. For example, Pair(null, "News") opens nothing but still logs
                // home_channel_click with name "News".
                10 -> {
                    (data as? Pair<*, *>)?.let {
                        it.first?.let { firstEle ->
                            (firstEle as? String)?.let { firstEleStr ->
                                UriRouter.openUrl(requireContext(), AppPrefs.navController(this), firstEleStr)
                            }
                        }
                        it.second?.let { secondEle ->
                            (secondEle as? String)?.let { secondEleStr ->
                                EventLogger.mFbLogger.logEvent("home_channel_click", bundleOf("name" to secondEleStr))
                                EventLogger.mAnalytics.homeChannelClick(secondEleStr)
                            }
                        }
                    }
                }
            }
        }
    }
}
