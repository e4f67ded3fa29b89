/*
 * Checks that a feedback sent through UserRepositoryImpl.searchBooks after signing in appears in
 * UserFeedBackFragment's list. The fragment is hosted in a bare AppCompatActivity via commitNow.
 * Because the list loads from the backend off the main thread, the test idles the main looper in
 * 100 ms steps until the RecyclerView has a child, then reads the first row's content text.
 */
package group.video.common.ui.feedback.user

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.AuthRepository
import app.account.UserRepositoryImpl
import com.lorsania.app.R
import fakebackend.ServerTest
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** My feedback: a feedback sent to the replacement server shows in the list screen. */
@RunWith(RobolectricTestRunner::class)
class UserFeedBackFragmentTest : ServerTest() {
    @Test
    fun sentFeedbackIsListed() {
        AuthRepository(AppLocale.store).verifyCode(1L, "feedback-1").subscribeOn(Schedulers.io()).blockingGet()
        UserRepositoryImpl(AppLocale.store).searchBooks("The video stops after a minute", 0, 2, emptyList<ByteArray>())!!.subscribeOn(Schedulers.io()).blockingGet()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = UserFeedBackFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.user_feed_list)!!
        // Waits at most about five seconds; rounds after the first row appears do nothing.
        repeat(50) { if (list.childCount == 0) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

        // An itemCount of 1 means the adapter holds only the sent feedback.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("The video stops after a minute", list.getChildAt(0).findViewById<TextView>(R.id.user_feed_content)!!.text.toString())
    }
}
