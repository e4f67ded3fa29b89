/*
 * Drives MainActivity into the episode player through its deep link and checks playback and coin
 * unlocking against the FakeBackend server. Each test signs a guest in and may first write a read
 * log for book 101, so the player opens on that episode. It then launches the activity and takes
 * VideoPlayerScreen out of the nav host. Robolectric holds the main looper while server calls
 * finish on io threads, so every wait goes through settle. The activity controller is kept so that
 * close can tear the player down after each test.
 */
package com.lorsania.app.fragments.video

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import com.elritix.data.network.model.ReadLogModel
import com.lorsania.app.MainActivity
import com.lorsania.app.R
import app.account.AuthRepository
import fakebackend.FakeBackend
import io.reactivex.schedulers.Schedulers
import items.ChapterItem
import locator.AppLocale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The episode player opened by its link from MainActivity, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerScreenTest {
    /**
     * The server is started once for the whole class, and this class never stops it.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            FakeBackend.start()
        }
    }

    /**
     * A getter rather than a stored value, so each call reads whatever API the shared store holds
     * at that moment.
     */
    private val api get() = AppLocale.store.api.service
    /**
     * Set by open and read by close. It stays null if a test never opened the activity, and the
     * safe calls in close then do nothing.
     */
    private var controller: org.robolectric.android.controller.ActivityController<MainActivity>? = null

    /** A player left running would go on into later tests' sessions (the session store outlives a test). */
    @After
    fun close() {
        // Pause, stop and destroy follow the lifecycle order, so the fragment and its player get
        // their normal teardown callbacks.
        controller?.pause()?.stop()?.destroy()
    }

    /** Signed in as [device] (as the guest sign-in worker does) with [episode] as the book's read log, [before] run; opens its player. */
    private fun open(episode: Int?, device: String = "player-device", before: () -> Unit = {}): VideoPlayerScreen {
        // Runs on an io thread and blocks until the sign-in completes, so the session token is in
        // place before before() or the read-log call makes a request.
        AuthRepository(AppLocale.store).verifyCode(1L, device).subscribeOn(Schedulers.io()).blockingGet()
        before()
        // With a null episode no read log is written, and the first test expects the player to
        // start on 101001. With 101003 the player opens on episode 3.
        if (episode != null) api.saveReadLog(ReadLogModel(bookId = 101, chapterId = episode, chapterTitle = "", readTime = 1)).blockingGet()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("dkwj://navigator/video/player/101"))
        // setup() takes the activity through create, start and resume with the deep-link intent.
        // The controller is stored for close before anything can fail.
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controller = it }.get()
        // A condition that is never true makes the loop run its full 3 seconds, so the first
        // screens and server answers are in before the fragment is looked up.
        settle { false }
        return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as VideoPlayerScreen
    }

    /**
     * Each pass advances the held main-looper clock by 50 ms, which runs due frames and posted
     * tasks. It then sleeps 50 ms of real time for io threads to answer. The do-while checks done
     * only after the first pass, and the loop gives up after 3 s, about 30 passes, without
     * failing. The caller's assertions then report what is missing.
     */
    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 3000
        do {
            // Frames (layout) come as the clock moves on, the server's answers on io threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        } while (!done() && System.currentTimeMillis() < until)
    }

    /**
     * Yields null if there is no player, no current item or no playback properties yet, so settle
     * conditions can poll it before the player is ready.
     */
    private fun VideoPlayerScreen.mediaUri() = player?.currentMediaItem?.playbackProperties?.uri?.toString()

    @Test
    fun openingAnEpisodeHandsThePlayerItsMediaUrl() {
        val screen = open(null)
        settle { screen.mediaUri() != null }

        // The URI is also the failure message, so a wrong episode shows which media was handed
        // over.
        assertTrue(screen.mediaUri()!!, screen.mediaUri()!!.endsWith("/media/101/101001.mp4"))
        assertTrue(screen.player!!.playWhenReady)
    }

    @Test
    fun swipingOntoALockedEpisodeUnlocksItByCoinsAndTheBalanceDrops() {
        // Episode 3 is the last free one; episode 4 costs 30 of the guest's 50 coins and 20 bonus coins.
        val screen = open(101003)
        // The index of episode 4 in the pager's list, or -1 while it has not loaded. The settle
        // below waits for a value above 0, so that the locked episode is a separate page after the
        // opening one.
        val locked = { screen.videoAdapter.videos.indexOfFirst { it is ChapterItem && it.chapterId == "101004" } }
        settle { locked() > 0 }

        // Setting currentItem plays the part of a swipe.
        screen.binding.videoViewPage.currentItem = locked()
        settle { screen.mediaUri()?.endsWith("/media/101/101004.mp4") == true }

        assertTrue(screen.mediaUri()!!, screen.mediaUri()!!.endsWith("/media/101/101004.mp4"))
        // The 20 bonus coins go first, then 10 of the 50 coins.
        val balance = api.getBalance().blockingGet()
        // Worked through: 20 bonus coins plus 10 of the 50 coins pay the 30, which leaves coin 40
        // and premium 0.
        assertEquals(40 to 0, balance.coin to balance.premium)
    }

    /**
     * Collects this view and its descendants that are shown and have a width. A hidden or
     * zero-width view drops its whole subtree, so only items the user could see are counted.
     */
    private fun View.laidOut(): List<View> = if (!isShown || width == 0) emptyList() else
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).laidOut() } } ?: emptyList())

    /** On a locked episode the balance cannot pay for, the pay panel lists the store's coin packs. */
    @Test
    fun aShortBalanceListsTheCoinPacksOnTheLockedEpisodeAndATapAsksTheStore() {
        // Episodes 4 and 5 take 60 of the guest's 70 coins; episode 6 costs 30.
        val screen = open(101005, "pay-panel-device") { listOf(101004, 101005).forEach { api.getChapter2(101, it, 1).blockingGet() } }
        // Episode 6 is the one the 10 remaining coins cannot pay for. Worked through: episode 4
        // takes the 20 bonus and 10 coins, leaving 40, and episode 5 takes 30 more, leaving 10.
        val locked = { screen.videoAdapter.videos.indexOfFirst { it is ChapterItem && it.chapterId == "101006" } }
        settle { locked() > 0 }
        screen.binding.videoViewPage.currentItem = locked()
        // For a view id, returns the texts of the matching visible TextViews in the pay panel, in
        // layout order.
        val shown = { id: Int -> screen.paymentLayout.laidOut().filter { it.id == id }.map { (it as TextView).text.toString() } }
        // The panel counts as ready once both coin packs show a price.
        settle { shown(R.id.item_product_local_price).size == 2 }

        assertEquals(listOf("100", "500"), shown(R.id.tv_sku_title))
        assertEquals(listOf("$0.99", "$4.99"), shown(R.id.item_product_local_price))
        // The purchase loader shows only while a purchase is under way.
        assertEquals(false, screen.paymentLayout.findViewById<View>(R.id.lv_loading)!!.isShown)
        // The test taps the parent of the first pack's title, which is the row that starts the
        // purchase.
        screen.paymentLayout.laidOut().first { it.id == R.id.tv_sku_title }.let { (it.parent as View).performClick() }
        // The test expects this toast because no purchase is handed to the billing client.
        settle { ShadowToast.showedToast("User canceled") }
        assertTrue(ShadowToast.showedToast("User canceled"))
        // The cancelled purchase leaves the balance at the 10 coins left after episodes 4 and 5.
        assertEquals(10, api.getBalance().blockingGet().coin)
    }
}
