/*
 * Delays exposure tracking for recommendations. When an item is shown, a timer of SHOW_DELAY_MS
 * starts, and RecommendShowTracker runs on the main thread when it fires. Hiding the item first
 * removes its pending entry. The per-id map and the shared job list are kept in step, so each id
 * has at most one pending timer.
 */
package app.home

import app.actiondialog.BannerViewModel
import bookshelf.RecommendShowTracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Starts a tracker when a recommendation is exposed and cancels it when it is hidden. Ids already
 * in shownGroups are ignored in both cases.
 */
class RecommendExposureAction(private val homeFragment: HomeFragment) :
    (String, Boolean, Int) -> Unit {

    override fun invoke(recommendId: String, isExpose: Boolean, period: Int) {
        with(homeFragment) {
            if (rankingViewModel.shownGroups.contains(recommendId)) {
                return
            }
            if (isExpose) {
                // Checking the map first means repeated exposure callbacks for the same id do not
                // stack extra timers.
                if (rankingViewModel.groupJobs[recommendId] == null) {
                    val disposable = Observable.timer(BannerViewModel.SHOW_DELAY_MS, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RecommendShowTracker(recommendId, period, rankingViewModel))
                    rankingViewModel.groupJobs[recommendId] = disposable
                    rankingViewModel.jobs.add(disposable)
                }
            } else {
                // Removing the map entry allows a later exposure of this id to start a new timer.
                val d = rankingViewModel.groupJobs.remove(recommendId)
                d?.apply { rankingViewModel.jobs.remove(this) }
            }
        }
    }

}
