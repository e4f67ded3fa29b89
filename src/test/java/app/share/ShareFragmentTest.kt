/*
 * Initialises the Facebook SDK with an application id and client token of "0", shows ShareFragment
 * with a title and link in its arguments, then clicks the Facebook button. Afterwards the sheet
 * must be gone from the fragment manager and some activity must have been started.
 */
package app.share

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.facebook.FacebookSdk
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The share sheet's Facebook button shares the link through Facebook's share dialog and closes the sheet. */
@RunWith(RobolectricTestRunner::class)
class ShareFragmentTest {
    @Test
    fun facebookButtonSharesTheLinkAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        // Android grants INTERNET (a normal permission) at install; Robolectric leaves that to the host.
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        // Both values are set before sdkInitialize, which reads them.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION") FacebookSdk.sdkInitialize(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ShareFragment().apply { arguments = bundleOf("title" to "Book", "link" to "https://example.org/b/1") }
        sheet.show(activity.supportFragmentManager, "share")
        // Idling lets show commit, so the sheet's binding exists before it is touched.
        shadowOf(Looper.getMainLooper()).idle()

        sheet.binding.tvFacebook.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // A null lookup by the "share" tag means the sheet was dismissed.
        assertNull(activity.supportFragmentManager.findFragmentByTag("share"))
        // Only the fact that some activity was started is checked, not its intent.
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }
}
