/*
 * Checks that FeedBackDetailFragment, given a feed_id argument, puts the feedback itself in the
 * first row of its thread. The first test creates feedback on the backend that ServerTest provides
 * and reads its id back. The second test puts a FeedBackViewModel built on a proxy API into the
 * fragment's store before the fragment looks it up. That API returns a thread whose first row is a
 * staff reply.
 */
package group.video.common.ui.feedback.detail

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import api.service.BookApi
import app.account.AuthRepository
import app.account.UserRepositoryImpl
import app.chat.ChatItem
import app.model.AdminReply
import app.model.ConfigPair
import app.model.FeedItem
import com.lorsania.app.R
import fakebackend.ServerTest
import feedback.FeedBackViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // Creates the feedback with this text through searchBooks. single() then requires exactly
        // one item for this device, and that item's id is given to the fragment.
        repository.searchBooks("Subtitles are missing in episode 3", 0, 1, emptyList<ByteArray>())!!.subscribeOn(Schedulers.io()).blockingGet()
        val id = repository.fetchComments(0)!!.subscribeOn(Schedulers.io()).blockingGet()!!.single()!!.id

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The id is passed as a string.
        val screen = FeedBackDetailFragment().apply { arguments = bundleOf("feed_id" to id.toString()) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val list = screen.requireView().findViewById<RecyclerView>(R.id.feed_detail_list)!!
        // Up to 50 rounds of 100 ms: sleep for the background work, then idle the main looper. The
        // rounds do nothing once a child is laid out.
        repeat(50) { if (list.childCount == 0) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

        // Child 0 must be the header row that holds the feedback text.
        val header = list.getChildAt(0).findViewById<TextView>(R.id.feedback_detail_content)!!
        assertEquals("Subtitles are missing in episode 3", header.text.toString())
    }

    @Test
    fun threadOpeningWithAStaffReplyStillHeadsWithTheFeedback() {
        // The thread's first row is a staff reply, so the view model reports no header of its own.
        val feedback = FeedItem(5, "me", "", "Sound is out of sync", "", 0L, 1, "", emptyList(), 0, false)
        // The thread as the API returns it: a staff reply first and the feedback second, each pair
        // with one side set.
        val thread = listOf(ConfigPair(AdminReply("Staff", "We are on it", "", 0L, emptyList()), null), ConfigPair(null, feedback))
        // A dynamic proxy that implements BookApi: any method called on it returns this same
        // thread wrapped in a Single, so no network is involved.
        val api = Proxy.newProxyInstance(BookApi::class.java.classLoader, arrayOf(BookApi::class.java)) { _, _, _ -> Single.just(thread) } as BookApi
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Registered before the fragment is added, so when the fragment is created its
        // ViewModelProvider store already holds a FeedBackViewModel for id 5 on the proxy API. A
        // later get of that class from the same store returns that instance. The false flag limits
        // the callbacks to this manager's own fragments.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: android.os.Bundle?) {
                ViewModelProvider(f, object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = FeedBackViewModel(api, 5) as T
                }).get(FeedBackViewModel::class.java)
            }
        }, false)
        val screen = FeedBackDetailFragment().apply { arguments = bundleOf("feed_id" to "5") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // Waits on the adapter's data rather than on laid-out children.
        repeat(50) { if (screen.adapter.data.isEmpty()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

        // Even with the reply as the first row from the API, the adapter's data must start with a
        // header item.
        assertTrue(screen.adapter.data.first() is ChatItem.Header)
    }
}
