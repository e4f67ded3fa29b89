/*
 * Drives MainActivity through deep links against a replacement server that is started once per
 * class, and checks lists, navigation and dialogs on the discover, library, history, catalog and
 * top-up screens. open signs in with a per-test device string, so each test has its own session,
 * then runs optional setup and launches the activity with a view intent. screen returns the nav
 * host's current destination, and tabList finds a list inside its home container. rows binds every
 * adapter item, and texts polls the main looper for up to ten seconds until a condition on view
 * texts holds. close tears the activity down after each test.
 */
package app.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.account.AuthRepository
import app.catalog.CatalogFragment
import com.elritix.data.network.model.ReadLogModel
import com.lorsania.app.MainActivity
import com.lorsania.app.R
import com.lorsania.app.fragments.history.HistoryScreen
import fakebackend.FakeBackend
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController

/** The discover, library, history and catalog screens as MainActivity opens them, on the replacement server. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { FakeBackend.start() }
    }

    private lateinit var controller: ActivityController<MainActivity>

    /** A player left running would go on into later tests' sessions (the session store outlives a test). */
    @After
    fun close() {
        // controller is lateinit, and the check covers a test that failed before open assigned it.
        if (::controller.isInitialized) controller.pause().stop().destroy()
    }

    /** Signed in as [device] (the guest sign-in), [before] runs, then MainActivity opens [link]. */
    private fun open(link: String, device: String, before: () -> Unit = {}): MainActivity {
        // Blocks until sign-in completes, so the activity starts with a session.
        AuthRepository(AppLocale.store).verifyCode(1L, device).subscribeOn(Schedulers.io()).blockingGet()
        before()
        // setup runs create, start and resume; MainActivity receives the link as the view intent's
        // URI.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()
        return controller.get()
    }

    /**
     * The nav host's primary navigation fragment is the destination now on screen.
     */
    private fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * Returns null while the container has no fragment or view, and texts treats that as no rows.
     */
    private fun MainActivity.tabList(id: Int) = screen().childFragmentManager.findFragmentById(R.id.main_home_container)?.view?.findViewById<RecyclerView>(id)

    /** The episode sheet, shown over the current screen as the player's catalog button does. */
    private fun MainActivity.catalog(bookId: Int) = CatalogFragment().apply {
        // The chapter id is the book id followed by 001, so book 101 gives "101001".
        arguments = bundleOf("book_id" to "$bookId", "chapter_id" to "${bookId}001")
        show(screen().childFragmentManager, "VideoIndexDialogFragment")
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Each row of the list, bound as the list binds it on screen. */
    private fun rows(rv: RecyclerView) = rv.adapter?.let { adapter ->
        (0 until adapter.itemCount).map { adapter.createViewHolder(rv, adapter.getItemViewType(it)).also { h -> adapter.bindViewHolder(h, it) }.itemView }
    }.orEmpty()

    /** Runs the main looper until the texts of the [id] views in the list satisfy [done] (answers come from other threads). */
    private fun texts(list: () -> RecyclerView?, id: Int, done: (List<String>) -> Boolean): List<String> {
        // When the deadline passes, the last texts are returned, so the following assertion shows
        // what was on screen.
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val texts = list()?.let(::rows).orEmpty().mapNotNull { it.findViewById<TextView>(id)?.text?.toString() }
            if (done(texts) || System.currentTimeMillis() > until) return texts
            // The short sleep lets background threads post their results before the next idle.
            Thread.sleep(20)
        }
    }

    @Test
    fun feedShowsTheServersBlocks() {
        val activity = open("dkwj://navigator/home", "feed-device")
        val list = { activity.tabList(R.id.home_page_list) }
        assertEquals(listOf("hot", "new", "lottery"), texts(list, R.id.store_item_title_name) { it.size == 3 })
        // Scrolling to the end loads "you may also like": every series, none being on the shelf.
        list()!!.scrollBy(0, 10_000)
        assertEquals(4, texts(list, R.id.store_item_book_desc) { it.size == 4 }.size)
        // A book opens the player.
        rows(list()!!)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.videoPlayerScreen, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
    }

    @Test
    fun blockMoreOpensTheBlocksBooks() {
        val activity = open("dkwj://navigator/home", "more-device")
        texts({ activity.tabList(R.id.home_page_list) }, R.id.store_item_title_name) { it.size == 3 }
        rows(activity.tabList(R.id.home_page_list)!!)[0].findViewById<View>(R.id.store_item_title_more_view)!!.performClick()
        val list = { activity.screen().view?.findViewById<RecyclerView>(R.id.home_more_list) }
        assertEquals(listOf("The Lighthouse Heir", "Midnight Ledger", "Crown of Ash"), texts(list, R.id.home_item_book_name) { it.size == 3 })
    }

    @Test
    fun linkedScreenIsNotOpenedAgainOnReturn() {
        val activity = open("dkwj://navigator/more/7", "return-device")
        shadowOf(Looper.getMainLooper()).idle()
        // Counts back-stack entries for the more screen the link opened.
        fun opened() = activity.findNavController(R.id.nav_host_fragment).backStack.count { it.destination.id == R.id.homeMoreFragment }
        val first = opened()
        // A full stop and restart keeps the same activity and intent; an unchanged count shows the
        // link was not handled again.
        controller.pause().stop().restart().start().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(first, opened())
    }

    @Test
    fun catalogListsTheEpisodes() {
        val sheet = open("dkwj://navigator/home", "catalog-device").catalog(101)
        assertEquals((1..8).map { "Episode $it" }, texts({ sheet.binding.catalogPageList }, R.id.item_index_name) { it.size == 8 })
        // The expected title cuts "The Lighthouse Heir" to its first 10 characters before the
        // episode count.
        assertEquals("The Lighth · 8 episodes", sheet.binding.collectionTitle.text.toString())
        // Past the first locked episode a locked one only explains itself; a free one plays and closes the sheet.
        rows(sheet.binding.catalogPageList)[4].performClick()
        assertEquals(sheet.getString(R.string.video_catalog_vip_toast), ShadowToast.getTextOfLatestToast())
        rows(sheet.binding.catalogPageList)[0].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, sheet.isAdded)
    }

    @Test
    fun addedBookIsListedInTheLibraryTabAndRemovingDropsIt() {
        // Watched up to its second episode, as the player saves the read log.
        val activity = open("dkwj://navigator/home", "library-device") {
            // Saved before the activity exists, the log for book 102 at chapter 102002 yields
            // "Continue: Episode 2" in the library.
            AppLocale.api.service.saveReadLog(ReadLogModel(102, 102002, "", 0, 1)).blockingGet()
        }
        activity.catalog(102).requireView().findViewById<View>(R.id.video_add_to_lib)!!.performClick()
        // newIntent hands the library link to the running activity; no new activity is created.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("dkwj://navigator/library")))
        val list = { activity.tabList(R.id.library_list) }
        assertEquals(listOf("Midnight Ledger"), texts(list, R.id.library_library_item_name) { it.isNotEmpty() })
        assertEquals(listOf("Continue: Episode 2"), texts(list, R.id.library_library_item_history) { it.isNotEmpty() })

        // firstNotNullOf picks the first row that has a menu button.
        rows(list()!!).firstNotNullOf { it.findViewById<View>(R.id.library_library_item_menu) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.screen().childFragmentManager.findFragmentById(R.id.main_home_container)!!
            .childFragmentManager.findFragmentByTag("delete_book_dialog") as DialogFragment
        // The negative button removes the book, as the empty state that follows shows.
        dialog.requireView().findViewById<View>(R.id.negative)!!.performClick()
        // The shelf is empty and the tab shows its empty state, whose button goes to the discover tab.
        assertEquals(1, texts(list, R.id.library_library_empty_button) { it.isNotEmpty() }.size)
        rows(list()!!).firstNotNullOf { it.findViewById<View>(R.id.library_library_empty_button) }.performClick()
        assertEquals(3, texts({ activity.tabList(R.id.home_page_list) }, R.id.store_item_title_name) { it.size == 3 }.size)
    }

    @Test
    fun historyListsWhatWasWatchedAndDeletesIt() {
        val activity = open("dkwj://navigator/library", "history-device") {
            // Three logs are saved with chapter ids of book × 1000 + 1, so book 103 gets 103001.
            listOf(101, 103, 104).forEachIndexed { i, book -> AppLocale.api.service.saveReadLog(ReadLogModel(book, book * 1000 + 1, "", 0, i + 1)).blockingGet() }
        }
        // The library's history strip: three entries and its "more" cell, which opens the history screen.
        texts({ activity.tabList(R.id.library_list) }, R.id.library_history_item_name) { it.size == 3 }
        // The "more" cell is found by comparing its text with the ui_more string.
        rows(activity.tabList(R.id.library_list)!!).first { (it as? TextView)?.text == activity.getString(R.string.ui_more) }.performClick()
        val list = { (activity.screen() as? HistoryScreen)?.view?.findViewById<RecyclerView>(R.id.history_list) }
        assertEquals(listOf("Crown of Ash", "Second Spring", "The Lighthouse Heir"), texts(list, R.id.history_book_name) { it.size == 3 })

        // The first row's button deletes that entry, leaving two names.
        rows(list()!!)[0].findViewById<View>(R.id.history_book_add_to)!!.performClick()
        assertEquals(listOf("Second Spring", "The Lighthouse Heir"), texts(list, R.id.history_book_name) { it.size == 2 })
    }

    /**
     * A view that is hidden or has zero width drops its whole subtree, so only views actually laid
     * out in the sheet are counted.
     */
    private fun View.laidOut(): List<View> = if (!isShown || width == 0) emptyList() else
        listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).laidOut() } } ?: emptyList())

    @Test
    fun topUpFloatOpensTheSheetWithTheCoinPacksAndATapAsksTheStore() {
        val activity = open("dkwj://navigator/home", "top-up-sheet-device")
        activity.findViewById<View>(R.id.home_rewards_purchase)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = activity.screen().childFragmentManager.findFragmentById(R.id.main_home_container)!!
            .childFragmentManager.findFragmentByTag(TopUpDialogFragment.url) as DialogFragment
        // Maps an id to the texts of the laid-out views with that id; a view that is not a
        // TextView fails the cast.
        val shown = { id: Int -> sheet.dialog!!.window!!.decorView.laidOut().filter { it.id == id }.map { (it as TextView).text.toString() } }
        // (texts with no list just runs the looper until the condition holds)
        texts({ null }, 0) { shown(R.id.item_product_local_price).size == 2 }

        assertEquals(listOf("100 Coins", "500 Coins"), shown(R.id.tv_sku_title))
        assertEquals(listOf("$0.99", "$4.99"), shown(R.id.item_product_local_price))
        // The click goes to the parent of the first sku title, which is the cell that holds it.
        sheet.dialog!!.window!!.decorView.laidOut().first { it.id == R.id.tv_sku_title }.let { (it.parent as View).performClick() }
        // Polls until the store flow shows the "User canceled" toast.
        texts({ null }, 0) { ShadowToast.showedToast("User canceled") }
        assertEquals(true, ShadowToast.showedToast("User canceled"))
    }

    @Test
    fun topUpSheetKeepsItsPageAcrossARotation() {
        val activity = open("dkwj://navigator/home", "top-up-rotate-device")
        activity.findViewById<View>(R.id.home_rewards_purchase)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys and rebuilds the activity as a rotation does; only controller.get()
        // returns the new instance.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        val sheet = controller.get().screen().childFragmentManager.findFragmentById(R.id.main_home_container)!!
            .childFragmentManager.findFragmentByTag(TopUpDialogFragment.url) as DialogFragment
        // single fails on two child fragments, so exactly one page was restored, and its view sits
        // directly in the sheet's view.
        assertEquals(sheet.requireView(), sheet.childFragmentManager.fragments.single().requireView().parent)
    }
}
