/*
 * Sends one feedback through UserRepositoryImpl, reads its id back from the first page of
 * fetchComments, and opens FeedBackDetailFragment with that id as the "feed_id" string argument.
 * The thread fills in asynchronously, so the test idles the main looper in steps until a row
 * appears. It then checks that the first row's content text is the sent feedback.
 */
package group.video.common.ui.feedback.detail

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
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

/** A feedback thread opened by its id (as the list and the deep link pass it) heads with that feedback. */
@RunWith(RobolectricTestRunner::class)
class FeedBackDetailFragmentTest : ServerTest() {
    @Test
    fun threadShowsTheFeedback() {
        AuthRepository(AppLocale.store).verifyCode(1L, "thread-1").subscribeOn(Schedulers.io()).blockingGet()
        val repository = UserRepositoryImpl(AppLocale.store)
        repository.searchBooks("Subtitles are missing in episode 3", 0, 1, emptyList<ByteArray>())!!.subscribeOn(Schedulers.io()).blockingGet()
        // single() fails the test unless the session's first page holds exactly one feedback, so
        // the id taken is the one just sent.
        val id = repository.fetchComments(0)!!.subscribeOn(Schedulers.io()).blockingGet()!!.single()!!.id

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = FeedBackDetailFragment().apply { arguments = bundleOf("feed_id" to id.toString()) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.feed_detail_list)!!
        // Up to 50 rounds of 100 ms, about five seconds; once the first row exists the remaining
        // rounds do nothing.
        repeat(50) { if (list.childCount == 0) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

        val header = list.getChildAt(0).findViewById<TextView>(R.id.feedback_detail_content)!!
        assertEquals("Subtitles are missing in episode 3", header.text.toString())
    }
}
