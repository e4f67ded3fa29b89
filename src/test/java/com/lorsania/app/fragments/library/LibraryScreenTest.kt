package com.lorsania.app.fragments.library

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.account.AuthRepository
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

/** The library tab against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class LibraryScreenTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            FakeBackend.start()
        }
    }

    /** Runs the main looper until [done] holds for the list (answers come from other threads). */
    private fun <T> await(screen: LibraryScreen, read: (RecyclerView) -> T, done: (T) -> Boolean): T {
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read(screen.requireView().findViewById<RecyclerView>(R.id.library_list)!!)
            if (done(value) || System.currentTimeMillis() > until) return value
            Thread.sleep(20)
        }
    }

    /** Each row of the list, bound as the list binds it on screen. */
    private fun rows(rv: RecyclerView): List<View> {
        val adapter = rv.adapter!!
        return (0 until adapter.itemCount).map { pos ->
            adapter.createViewHolder(rv, adapter.getItemViewType(pos)).also { adapter.bindViewHolder(it, pos) }.itemView
        }
    }

    private fun names(rv: RecyclerView) = rows(rv).mapNotNull {
        it.findViewById<TextView>(R.id.library_library_item_name)?.text?.toString()
    }

    @Test
    fun addedBookIsListedAndRemovingDropsIt() {
        AuthRepository(AppLocale.store).verifyCode(1L, "library-device").subscribeOn(Schedulers.io()).blockingGet()
        AppLocale.api.service.saveBookshelf("102", 1, 0, 1L, 0f, "").blockingGet()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = LibraryScreen()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        assertEquals(listOf("Midnight Ledger"), await(screen, ::names) { it.isNotEmpty() })

        val rv = screen.requireView().findViewById<RecyclerView>(R.id.library_list)!!
        rows(rv)
            .first { it.findViewById<View>(R.id.library_library_item_menu) != null }
            .findViewById<View>(R.id.library_library_item_menu)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.childFragmentManager.findFragmentByTag("delete_book_dialog") as DialogFragment
        dialog.requireView().findViewById<View>(R.id.negative)!!.performClick()

        // The shelf is empty on the server and the screen shows its empty state.
        val empty = await(screen, { rows(it).mapNotNull { v -> v.findViewById<View>(R.id.library_library_empty_button) } }) { it.isNotEmpty() }
        assertEquals(1, empty.size)
        assertEquals(emptyList<Any>(), AppLocale.api.service.getBookshelfList(20, 0).blockingGet()["list"])
    }
}
