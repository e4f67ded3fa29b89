package com.lorsania.app.fragments.history

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.AuthRepository
import com.elritix.data.network.model.ReadLogModel
import com.lorsania.app.R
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

/** The reading-history screen against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreenTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            FakeBackend.start()
        }
    }

    private fun list(screen: HistoryScreen) = screen.requireView().findViewById<RecyclerView>(R.id.history_list)!!

    /** Each row of the list, bound as the list binds it on screen. */
    private fun rows(screen: HistoryScreen): List<View> {
        val rv = list(screen)
        val adapter = rv.adapter!!
        return (0 until adapter.itemCount).map { pos ->
            adapter.createViewHolder(rv, adapter.getItemViewType(pos)).also { adapter.bindViewHolder(it, pos) }.itemView
        }
    }

    /** Runs the main looper until the list holds [count] rows (answers come from the server's thread). */
    private fun awaitRows(screen: HistoryScreen, count: Int): List<String> {
        val until = System.currentTimeMillis() + 10_000
        var names = emptyList<String>()
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            names = rows(screen).mapNotNull { it.findViewById<TextView>(R.id.history_book_name)?.text?.toString() }
            if (names.size == count) return names
            Thread.sleep(20)
        }
        return names
    }

    @Test
    fun historyListsWhatWasWatchedAndDeletesIt() {
        AuthRepository(AppLocale.store).verifyCode(1L, "history-device").subscribeOn(Schedulers.io()).blockingGet()
        val api = AppLocale.store.api.service
        api.saveReadLog(ReadLogModel(101, 101002, "", 0, 100)).blockingGet()
        api.saveReadLog(ReadLogModel(103, 103001, "", 0, 200)).blockingGet()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = HistoryScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // Newest first.
        assertEquals(listOf("Second Spring", "The Lighthouse Heir"), awaitRows(screen, 2))

        rows(screen)[0].findViewById<TextView>(R.id.history_book_add_to)!!.performClick()

        assertEquals(listOf("The Lighthouse Heir"), awaitRows(screen, 1))
        assertEquals(listOf(101), api.pullReadLog("", 20).blockingGet().data.map { it.bookId })
    }
}
