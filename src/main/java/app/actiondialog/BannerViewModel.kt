/*
 * Delays impression reports for books and banners until an item has stayed visible for
 * SHOW_DELAY_MS. Each show event starts an Rx timer keyed by id, held both in a per-id map and in
 * the shared CompositeDisposable. A hide event removes the timer from both, which disposes it
 * before it fires. Ids in sentSensors or blockedBanners are ignored entirely, and refresh and
 * onCleared dispose every pending timer and empty all the id sets and maps.
 */
package app.actiondialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.home.ItemSensorData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class BannerViewModel : ViewModel() {

    @JvmField val sentSensors = hashSetOf<String>()
    @JvmField val sensorJobs = hashMapOf<String, Disposable>()

    @JvmField val groupJobs = hashMapOf<String, Disposable>()
    @JvmField val shownGroups = hashSetOf<String>()
    @JvmField val blockedBanners = hashSetOf<String>()
    @JvmField val bannerJobs = hashMapOf<String, Disposable>()

    val jobs = CompositeDisposable()

    companion object {
        // Time an item must stay shown before it is reported (the delay value is not in the source).
        const val SHOW_DELAY_MS = 1000L
    }

    class Factory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            if (modelClass.isAssignableFrom(BannerViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return BannerViewModel() as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    /**
     * Example: a show for "b1" at 0 ms starts a timer, and a second show at 500 ms returns early
     * because a job exists. A hide at 800 ms then disposes the timer, so BookTrackingConsumer
     * never runs for that pass.
     */
    fun scheduleSensor(show: Boolean, page: String?, sensorData: ItemSensorData) {
        val bookId = sensorData.bookId
        if(sentSensors.contains(bookId)) {
            return
        }
        if(show) {
            val old = sensorJobs[bookId]
            if(old != null) {
                return
            } else {
                val disposable = Observable.timer(SHOW_DELAY_MS, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BookTrackingConsumer(sensorData, page, this, bookId))
                sensorJobs[bookId] = disposable
                jobs.add(disposable)
            }
        } else {
            // CompositeDisposable.remove also disposes the timer it removes, which is what cancels
            // it; dropping it from sensorJobs alone would still let it fire.
            sensorJobs.remove(bookId)?.let {
                jobs.remove(it)
            }
        }
    }

    fun scheduleBanner(bannerType: String, bannerId: String, bannerPosition: String, show: Boolean, eventId: String, groupId: String) {
        if(blockedBanners.contains(bannerId)) {
            return
        }
        if(show) {
            val old = bannerJobs[bannerId]
            if(old != null) {
                return
            } else {
                val disposable = Observable.timer(SHOW_DELAY_MS, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(BannerShowConsumer(bannerType, bannerId, bannerPosition, eventId, groupId, this))
                bannerJobs[bannerId] = disposable
                jobs.add(disposable)
            }
        } else {
            val job = bannerJobs.remove(bannerId)
            if(job != null)
                jobs.remove(job)
        }
    }

    /** Pull-to-refresh on the feed: pending reports are dropped and every item may be reported again. */
    fun refresh() = onCleared()

    override fun onCleared() {
        //先清除未被安排的job
        jobs.clear()

        //然后重置状态
        sentSensors.clear()
        sensorJobs.clear()
        groupJobs.clear()
        shownGroups.clear()
        bannerJobs.clear()
        blockedBanners.clear()
    }

}
