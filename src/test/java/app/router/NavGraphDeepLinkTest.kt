package app.router

import android.net.Uri
import androidx.navigation.testing.TestNavHostController
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The links UriRouter rewrites to dkwj://navigator/<path> reach their screens in the graph. */
@RunWith(RobolectricTestRunner::class)
class NavGraphDeepLinkTest {
    private val nav = TestNavHostController(RuntimeEnvironment.getApplication()).apply {
        setGraph(R.navigation.nav_graph)
    }

    private fun open(path: String): Int? {
        nav.navigate(Uri.parse("dkwj://navigator/$path"))
        // Returns null if no destination is current.
        return nav.currentDestination?.id
    }

    @Test
    fun routedLinksReachTheirScreens() {
        assertEquals(R.id.mainScreen, open("lottery"))
        assertEquals(R.id.notificationFragment, open("notification/42"))
        assertEquals(R.id.paymentLogFragment, open("log/pay"))
        assertEquals(R.id.videoPlayerScreen, open("video/player/5/7"))
        // The last back stack entry is the player, whose path segments 5 and 7 become the video_id
        // and episode_id string arguments.
        val args = nav.backStack.last().arguments!!
        assertEquals("5", args.getString("video_id"))
        assertEquals("7", args.getString("episode_id"))
        // The url query value is percent-encoded, and the destination receives it decoded.
        assertEquals(R.id.externalWebFragment, open("act?url=https%3A%2F%2Fweb.app.example%2Fv1%2Fa.html"))
        assertEquals("https://web.app.example/v1/a.html", nav.backStack.last().arguments!!.getString("url"))
    }
}
