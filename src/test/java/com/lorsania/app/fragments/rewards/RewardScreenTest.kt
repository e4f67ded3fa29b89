/*
 * Drives the rewards fragment inside a bare activity, against the backend that FakeBackend starts
 * once per class. Each UI test signs a device in through AuthRepository, attaches RewardScreen,
 * and polls the main looper until the check-in row appears. Clicks then go through bound rows, and
 * results are checked both on screen and on the backend through AppLocale's shelf API. The last
 * test works on RewardViewModel alone.
 */
package com.lorsania.app.fragments.rewards

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.Navigation
import androidx.navigation.testing.TestNavHostController
import androidx.recyclerview.widget.RecyclerView
import app.account.AuthRepository
import app.account.LotteryRepository
import com.airbnb.epoxy.Carousel
import com.lorsania.app.R
import com.lorsania.app.fragments.rewards.model.BookGridModel
import fakebackend.FakeBackend
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The rewards tab against the replacement server: check-in days, missions, and checking in. */
@RunWith(RobolectricTestRunner::class)
class RewardScreenTest {
    companion object {
        /**
         * Runs once, before any test in the class.
         */
        @JvmStatic @BeforeClass
        fun server() {
            FakeBackend.start()
        }
    }

    /** Each row of the list, bound as the list binds it on screen; runs the looper until [done]. */
    private fun rows(screen: RewardScreen, done: (List<View>) -> Boolean): List<View> {
        // After 10 seconds the last rows are returned anyway, so a condition that never holds
        // fails at the assertion instead of hanging.
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling on each pass lets results posted from background threads reach the adapter
            // before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            val rv = screen.requireView().findViewById<RecyclerView>(R.id.mission_list)!!
            val adapter = rv.adapter!!
            // Builds and binds a fresh view holder for every position instead of reading laid-out
            // children, so rows outside the visible area are included and nothing depends on
            // layout.
            val rows = (0 until adapter.itemCount).map { pos ->
                adapter.createViewHolder(rv, adapter.getItemViewType(pos)).also { adapter.bindViewHolder(it, pos) }.itemView
            }
            if (done(rows) || System.currentTimeMillis() > until) return rows
            Thread.sleep(20)
        }
    }

    /**
     * The check-in button is the root view of its own row; this gives null until that row is
     * bound.
     */
    private fun button(rows: List<View>) = rows.firstOrNull { it.id == R.id.checkin_button } as TextView?

    private fun missionButtons(rows: List<View>) = rows.mapNotNull { it.findViewById<TextView>(R.id.reward_item_mission_button) }

    /** The tab for a newly signed-in device, once its page has loaded. */
    private fun open(device: String): Pair<RewardScreen, List<View>> {
        // Each test passes its own device name, and sign-in is awaited before the screen exists.
        AuthRepository(AppLocale.store).verifyCode(1L, device).subscribeOn(Schedulers.io()).blockingGet()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = RewardScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The check-in row appearing is taken as the sign that the page has loaded.
        return screen to rows(screen) { button(it) != null }
    }

    @Test
    fun checkInDaysAndMissionsLoadAndCheckingInSignsToday() {
        val (screen, rows) = open("reward-device")
        // The check-in days sit in one nested Carousel row, and its own adapter holds one item per
        // day.
        val days = rows.filterIsInstance<Carousel>().single().adapter!!.itemCount
        assertEquals(7, days)
        val missions = rows.mapNotNull { it.findViewById<TextView>(R.id.reward_item_mission_title)?.text?.toString() }
        assertEquals(listOf("Read 1 episode", "Share a drama"), missions)
        assertEquals("Check in", button(rows)!!.text.toString())

        // The click reaches the listener bound to this detached row, but that view is not rebound
        // afterwards, so the list is rebuilt below to read the new text.
        button(rows)!!.performClick()

        assertEquals("Checked in today", button(rows(screen) { button(it)?.text == "Checked in today" })!!.text.toString())
        // Reads the backend directly: the first day is now signed and the second is still
        // unsigned.
        val signList = AppLocale.shelfApi().fetchShelf().blockingGet()!!.welfareList
        assertEquals(listOf("signed", "unsigned"), signList.take(2).map { it.status })
    }

    @Test
    fun claimingAMissionRewardMarksItClaimed() {
        val (screen, rows) = open("reward-claim")
        missionButtons(rows).first().performClick()

        // Polls until the first mission's button reads Claimed. The second must still read Claim,
        // and the backend's status codes must match.
        val claimed = missionButtons(rows(screen) { missionButtons(it).first().text == "Claimed" })
        assertEquals(listOf("Claimed", "Claim"), claimed.map { it.text.toString() })
        assertEquals(listOf("already_received", "receive"), AppLocale.shelfApi().fetchHistory().blockingGet()!!.welfareList.map { it.statusCode })
    }

    @Test
    fun recommendedBookOpensItsPlayer() {
        val (screen, rows) = open("reward-book")
        // A test nav controller that holds the app's graph is set on the fragment's view, so the
        // destination reached by the click can be read back.
        val nav = TestNavHostController(screen.requireContext()).apply { setGraph(R.navigation.nav_graph) }
        Navigation.setViewNavController(screen.requireView(), nav)

        // The recommended books are rows whose root views are BookGridModel views.
        rows.filterIsInstance<BookGridModel>().first().performClick()

        assertEquals(R.id.videoPlayerScreen, nav.currentDestination?.id)
        // The player gets the book's id as a string argument.
        assertEquals("102", nav.backStack.last().arguments!!.getString("video_id"))
    }

    @Test
    fun aShownErrorIsNotShownAgainWhenTheScreenSubscribesAgain() {
        AppLocale.api.setToken("")
        val vm = RewardViewModel(AppLocale.shelfApi(), LotteryRepository(AppLocale.store))
        // awaitCount waits for the event from the background request; the first subscriber must
        // see exactly one.
        vm.uiEventSubject.test().also { vm.intentSubject.onNext(RewardEvent2.SelectDay(1)) }.awaitCount(1).assertValueCount(1)

        // A new subscriber, as when the screen subscribes again, must get nothing, so the subject
        // must not replay the event.
        vm.uiEventSubject.test().assertNoValues()
    }
}
