package app.mine

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.account.AuthRepository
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

/** The Mine tab: the signed-in user from the replacement server shows in its header. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest : ServerTest() {
    @Test
    fun headerShowsTheSignedInUsersId() {
        AuthRepository(AppLocale.store).verifyCode(1L, "mine-1").subscribeOn(Schedulers.io()).blockingGet()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = MineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val id = screen.requireView().findViewById<TextView>(R.id.account_center_header_id)!!
        repeat(50) { if (id.text.isNullOrEmpty()) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }

        assertEquals("ID: ${AppLocale.userId()}", id.text.toString())
    }
}
