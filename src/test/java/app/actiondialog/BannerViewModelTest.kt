/*
 * Tests BannerViewModel's delayed exposure reports: a show schedules a job, and only if
 * SHOW_DELAY_MS passes without a hide is the id recorded as sent. setUp routes the computation
 * scheduler to a TestScheduler, so advanceTimeBy drives the delay deterministically, and runs
 * main-thread work inline. tearDown resets both hooks because they are global. The cases cover
 * duplicate scheduling, a hide cancelling a pending report, a recommend tracker marking its group,
 * and refresh allowing ids to be reported again.
 */
package app.actiondialog

import app.home.ItemSensorData
import bookshelf.RecommendShowTracker
import io.reactivex.disposables.Disposables
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BannerViewModelTest {
    private val clock = TestScheduler()

    @Before fun setUp() {
        // Timers on the computation scheduler now wait on clock and fire only when it is advanced.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test fun bookShownLongEnoughIsReportedOnce() {
        val vm = BannerViewModel()
        val data = ItemSensorData("b1", 0, 2)
        vm.scheduleSensor(true, "home", data)
        // A second call for the same pending book adds no job, so jobs.size stays 1.
        vm.scheduleSensor(true, "home", data)
        assertEquals(1, vm.jobs.size())
        // Advancing by exactly the delay fires the job, which records b1 and removes its job
        // entry.
        clock.advanceTimeBy(BannerViewModel.SHOW_DELAY_MS, TimeUnit.MILLISECONDS)
        assertEquals(setOf("b1"), vm.sentSensors)
        assertTrue(vm.sensorJobs.isEmpty())
        // A book already sent gets no new job.
        vm.scheduleSensor(true, "home", data)
        assertTrue(vm.sensorJobs.isEmpty())
    }

    @Test fun bannerHiddenBeforeDelayIsNotReported() {
        val vm = BannerViewModel()
        vm.scheduleBanner("top", "ban1", "1", true, "e", "g")
        // A hide before the delay cancels the pending job, so even after 5 seconds nothing is
        // recorded and no job remains.
        vm.scheduleBanner("top", "ban1", "1", false, "e", "g")
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        assertTrue(vm.blockedBanners.isEmpty())
        assertEquals(0, vm.jobs.size())
        vm.scheduleBanner("top", "ban2", "1", true, "e", "g")
        clock.advanceTimeBy(BannerViewModel.SHOW_DELAY_MS, TimeUnit.MILLISECONDS)
        assertEquals(setOf("ban2"), vm.blockedBanners)
    }

    @Test fun recommendTrackerMarksGroupShown() {
        val vm = BannerViewModel()
        // A placeholder job, so the test can see accept remove the group's entry.
        vm.groupJobs["r1"] = Disposables.empty()
        // accept stands in for the timer tick that the tracker would receive.
        RecommendShowTracker("r1", 3, vm).accept(0L)
        assertEquals(setOf("r1"), vm.shownGroups)
        assertTrue(vm.groupJobs.isEmpty())
    }

    @Test fun bannersAreReportedAgainAfterRefresh() {
        val vm = BannerViewModel()
        vm.scheduleBanner("top", "ban1", "1", true, "e", "g")
        clock.advanceTimeBy(BannerViewModel.SHOW_DELAY_MS, TimeUnit.MILLISECONDS)
        vm.scheduleBanner("top", "ban2", "2", true, "e", "g")
        // After refresh both ids can be scheduled and reported again, and the final set holds both
        // of them.
        vm.refresh()
        vm.scheduleBanner("top", "ban1", "1", true, "e", "g")
        vm.scheduleBanner("top", "ban2", "2", true, "e", "g")
        clock.advanceTimeBy(BannerViewModel.SHOW_DELAY_MS, TimeUnit.MILLISECONDS)
        assertEquals(setOf("ban1", "ban2"), vm.blockedBanners)
    }
}

