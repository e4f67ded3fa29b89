package app.home

import bookshelf.RecommendShowTracker

/**
 * Starts a tracker when a recommendation is exposed and cancels it when it is hidden. Ids already
 * in sentSensors are ignored in both cases.
 */
class RecommendExposureAction(private val homeFragment: HomeFragment) :
    (String, Boolean, Int) -> Unit {

    override fun invoke(recommendId: String, isExpose: Boolean, period: Int) {
        with(homeFragment) {
            if (rankingViewModel.sentSensors.contains(recommendId)) {
                return
            }
            if (isExpose) {
                // Keeps at most one tracker per id, so repeated exposures reuse the pending one.
                if (rankingViewModel.blockedBanners[recommendId] == null) {
                    val disposable =
                        ti.g_2(fi.l_2.v(), RecommendShowTracker(recommendId, period, rankingViewModel))
                            .r()
                    rankingViewModel.blockedBanners[recommendId] = disposable
                    rankingViewModel.jobs.b(disposable)
                }
            } else {
                // Removing the entry lets a later exposure start a new tracker.
                val d = rankingViewModel.blockedBanners.remove(recommendId)
                d?.apply { rankingViewModel.jobs.a(this) }
            }
        }
    }

}
