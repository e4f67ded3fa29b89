/*
 * Checks that the exchange screen's pull-to-refresh spinner stops once its view model has reloaded
 * the plans from FakeBackend. The companion starts the backend once for the whole class. The test
 * signs in first so the reload has a session, then hosts the fragment in a bare activity. Because
 * the answer comes back from an RxJava io thread, it polls the main looper until the spinner
 * clears.
 */
package group.video.common.ui.exchange

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.AuthRepository
import com.lorsania.app.R
import fakebackend.FakeBackend
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The VIP exchange screen against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ExchangeFragmentTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { FakeBackend.start() }
    }

    @Test
    fun pullToRefreshStopsItsSpinnerOnceThePlansAreBack() {
        AuthRepository(AppLocale.store).verifyCode(1L, "exchange-1").subscribeOn(Schedulers.io()).blockingGet()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ExchangeFragment()
        // commitNow creates the fragment's view synchronously, so requireView on the next line
        // already finds the refresh layout.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val refresh = screen.requireView().findViewById<SwipeRefreshLayout>(R.id.mission_refresh)!!

        // A pull shows the spinner and loads the plans again, as the layout's refresh listener does.
        refresh.isRefreshing = true
        screen.viewModel.reload()

        // Each round idles the main looper so the posted result reaches the view, and the loop
        // gives up after ten seconds so a reload that never finishes fails on the assertion
        // instead of hanging.
        val until = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!refresh.isRefreshing || System.currentTimeMillis() > until) break
            Thread.sleep(20)
        }
        assertFalse(refresh.isRefreshing)
    }
}
