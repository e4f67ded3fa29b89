/*
 * Attaches NotificationFragment to a bare activity, against the backend that FakeBackend starts
 * once per class, and checks two paths. In the first, a signed-in device's three messages are
 * listed, and one is deleted through its row's delete button and the confirm dialog; the backend
 * must then list only the other two. In the second, the fragment's result launcher must hide the
 * unread badge when a launched screen returns RESULT_OK with type 4. The helpers poll the main
 * looper for up to 10 seconds and build each row by binding a fresh view holder.
 */
package group.video.common.ui.message

import android.app.Activity
import android.content.Intent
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
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The messages screen against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class NotificationFragmentTest {
    companion object {
        /**
         * Runs once, before any test in the class.
         */
        @JvmStatic @BeforeClass
        fun server() { FakeBackend.start() }
    }

    /** Runs the main looper until [done] holds (answers come from other threads). */
    private fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        // After 10 seconds the last value is returned even if done fails, so a stuck wait ends at
        // the assertion.
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val value = read()
            if (done(value) || System.currentTimeMillis() > until) return value
            Thread.sleep(20)
        }
    }

    /** Each row of the list, bound as the list binds it on screen. */
    private fun rows(screen: NotificationFragment): List<View> {
        // A fresh holder for each position means rows outside the visible area are included, and
        // clicks on them reach their bound listeners.
        val rv = screen.requireView().findViewById<RecyclerView>(R.id.message_list)!!
        val adapter = rv.adapter!!
        return (0 until adapter.itemCount).map { pos ->
            adapter.createViewHolder(rv, adapter.getItemViewType(pos)).also { adapter.bindViewHolder(it, pos) }.itemView
        }
    }

    /**
     * Rows without a title view are dropped.
     */
    private fun titles(screen: NotificationFragment) =
        rows(screen).mapNotNull { it.findViewById<TextView>(R.id.item_message_title)?.text?.toString() }

    @Test
    fun messagesAreListedAndDeletingOneRemovesItFromTheServer() {
        AuthRepository(AppLocale.store).verifyCode(1L, "messages-device").subscribeOn(Schedulers.io()).blockingGet()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = NotificationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // Waits until all three messages are listed.
        val listed = await({ titles(screen) }) { it.size == 3 }
        assertEquals(listOf("Welcome", "Bonus added", "New episodes"), listed)

        // The row's delete button asks first; confirming deletes that message on the server.
        rows(screen).first { it.findViewById<TextView>(R.id.item_message_title)?.text == "Welcome" }
            .findViewById<View>(R.id.btn_delete)!!.performClick()
        // Idling lets the confirm dialog be added, so it can be found as the fragment's only
        // DialogFragment child.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        dialog.requireView().findViewById<View>(R.id.positive)!!.performClick()

        // The list is rebuilt from the adapter until it drops to two rows.
        val left = await({ titles(screen) }) { it.size == 2 }
        assertEquals(listOf("Bonus added", "New episodes"), left)
        // Reads the list straight from the API service, to show that the delete reached the
        // backend and not just the screen.
        val onServer = AppLocale.api.service.getMessageList(0, 0, 15, 1).blockingGet()
        assertEquals(listOf("Bonus added", "New episodes"), onServer.list.map { it.title })
    }

    @Test
    fun theLaunchedScreensResultHidesItsUnreadBadge() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = NotificationFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // The badge is made visible first, so hiding it can be observed.
        val badge = screen.requireView().findViewById<View>(R.id.tv_follow_unread)!!.apply { visibility = View.VISIBLE }

        // The shadow activity records the launch, then receiveResult feeds back RESULT_OK carrying
        // the extra type 4.
        screen.resultLauncher!!.launch(Intent(activity, AppCompatActivity::class.java))
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("type", 4))
        // The result callback runs on the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, badge.visibility)
    }
}
