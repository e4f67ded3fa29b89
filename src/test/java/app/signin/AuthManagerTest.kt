/*
 * Builds an AuthManager over a FragmentActivity's fragment manager with Google and LINE ids set,
 * and records every success, failure and cancel callback as a string of its code and type.
 * returnFromSdkScreen waits for a sign-in screen to be started for a result, then answers it with
 * RESULT_CANCELED. Each test therefore sees how that single reply is reported. The LINE test also
 * checks that a new attempt does not replay the earlier result.
 */
package app.signin

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** Social sign-in through AuthManager and its AuthFragment, on the SDK stand-ins. */
@RunWith(RobolectricTestRunner::class)
class AuthManagerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val results = mutableListOf<String>()
    private val manager = AuthManager(activity.supportFragmentManager,
        AuthManager.Builder(activity.supportFragmentManager).apply {
            googleClientId = "client-1"
            lineChannelId = "channel-1"
        }).apply {
        onSuccess = { _, type -> results += "success $type" }
        onFailure = { code, type -> results += "failure $code $type" }
        onCancel = { code, type -> results += "cancel $code $type" }
    }

    /** The SDK's screen comes back without signing anyone in. */
    private fun returnFromSdkScreen() {
        // Google's sign-out runs on a play-services thread before the screen opens: wait for it.
        var started: ShadowActivity.IntentForResult? = null
        // Up to 50 tries 100 ms apart, about 5 s in all. If nothing was launched, started stays
        // null and the !! below fails the test.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivityForResult
            if (started != null) break
            Thread.sleep(100)
        }
        started!!
        // The cancelled result is delivered to the activity, from which the fragment that started
        // the screen receives it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun lineLoginIsCancelledOncePerAttempt() {
        manager.startLogin(AuthType.AUTH_TYPE_LINE)
        returnFromSdkScreen()
        // The cancelled LINE screen is reported once, through onCancel, with code 1001.
        assertEquals(listOf("cancel 1001 AUTH_TYPE_LINE"), results)
        // A second attempt reports its own result only, not the first one again.
        manager.startLogin(AuthType.AUTH_TYPE_LINE)
        // Starting a second attempt reports nothing by itself: results stays at one until that
        // attempt's screen returns.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, results.size)
        returnFromSdkScreen()
        assertEquals(2, results.size)
    }

    @Test
    fun googleSignInFailsWithoutPlayServices() {
        // The cancelled Google screen comes back through onFailure with code 8, not through
        // onCancel.
        manager.startLogin(AuthType.AUTH_TYPE_GOOGLE)
        returnFromSdkScreen()
        assertEquals(listOf("failure 8 AUTH_TYPE_GOOGLE"), results)
    }

    @Test
    fun twitterLoginFails() {
        // Twitter needs no returned screen: it fails with code -1 as soon as the main looper runs.
        manager.startLogin(AuthType.AUTH_TYPE_TWITTER)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("failure -1 AUTH_TYPE_TWITTER"), results)
    }
}
