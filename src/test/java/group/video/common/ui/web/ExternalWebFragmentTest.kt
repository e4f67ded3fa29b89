/*
 * Opens ExternalWebFragment with navigation args on one shared activity and inspects the WebView
 * through Robolectric's shadow: the last loaded url and whether the AndroidProxy javascript
 * interface is registered. For the app's own event page, the url is expected to gain the user id
 * and language, and the bridge is expected to answer. For any other site, the url is expected to
 * load unchanged and no bridge is added.
 */
package group.video.common.ui.web

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import externalweb.AttachmentViewModel
import externalweb.ExternalWebFragmentArgs
import androidx.lifecycle.ViewModelProvider
import com.lorsania.app.R
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.webkit.WebView
import webview.JsInterfaceBridge

/** The in-app web page, opened with a url as the router opens it. */
@RunWith(RobolectricTestRunner::class)
class ExternalWebFragmentTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun open(url: String): WebView {
        val screen = ExternalWebFragment().apply { arguments = ExternalWebFragmentArgs(null, url).toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen.requireView().findViewById<WebView>(R.id.web_view)!!
    }

    @Test
    fun ownPageLoadsWithUserAndLanguageAndItsBridgeAnswers() {
        val web = open("https://act.streamhost.example/event.html?id=7")

        val loaded = shadowOf(web).lastLoadedUrl
        // Passing loaded as the message shows the actual url if the prefix check fails. The
        // existing id=7 query is expected to be followed by user_id and then lang.
        assertTrue(loaded, loaded.startsWith("https://act.streamhost.example/event.html?id=7&user_id=${AppLocale.userId()}&lang="))
        val bridge = shadowOf(web).getJavascriptInterface("AndroidProxy") as JsInterfaceBridge
        // The signed-in user (an earlier test's, in the whole suite), or -1 with none.
        assertEquals(AppLocale.userId().takeIf { it != 0 } ?: -1, bridge.getUserId())

        // The looper is idled before checking, so any work these calls post to the main thread has
        // run.
        bridge.toast("saved")
        bridge.setMenus("""[{"title":"Rules","action":"rules"}]""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("saved", ShadowToast.getTextOfLatestToast())
        // The menus JSON is expected in the activity-scoped AttachmentViewModel as one bundle per
        // entry, so the single entry's action reads rules.
        val menus = ViewModelProvider(activity)[AttachmentViewModel::class.java].bundles.value!!
        assertEquals("rules", menus.single().getString("action"))
    }

    @Test
    fun otherSitesLoadAsGivenWithoutTheBridge() {
        val web = open("https://example.org/help")

        assertEquals("https://example.org/help", shadowOf(web).lastLoadedUrl)
        // null means no AndroidProxy interface was registered for this site.
        assertEquals(null, shadowOf(web).getJavascriptInterface("AndroidProxy"))
    }
}
