package group.video.common.ui.profile

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.Navigation
import androidx.navigation.testing.TestNavHostController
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

/** Profile: a nickname edited and saved from the toolbar menu reaches the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest : ServerTest() {
    private fun settle(until: () -> Boolean) =
        repeat(50) { if (!until()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

    @Test
    fun savedNicknameReachesTheServer() {
        AuthRepository(AppLocale.store).verifyCode(1L, "profile-1").subscribeOn(Schedulers.io()).blockingGet()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ProfileFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val nav = TestNavHostController(activity).apply {
            graph = navInflater.inflate(R.navigation.nav_graph)
            setCurrentDestination(R.id.profileFragment)
        }
        Navigation.setViewNavController(screen.requireView(), nav)
        val nick = screen.requireView().findViewById<EditText>(R.id.nick_name)!!
        settle { nick.text.isNotEmpty() }

        val menu = screen.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu
        menu.performIdentifierAction(R.id.profile_edit, 0)
        nick.setText("Night reader")
        menu.performIdentifierAction(R.id.profile_edit, 0)
        val server = UserRepositoryImpl(AppLocale.store)
        settle { server.fetchLatest()!!.subscribeOn(Schedulers.io()).blockingGet()!!.nick == "Night reader" }

        assertEquals("Night reader", server.fetchLatest()!!.subscribeOn(Schedulers.io()).blockingGet()!!.nick)
    }
}
