package group.video.common.ui.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import app.account.AuthRepository
import com.google.firebase.provider.FirebaseInitProvider
import com.lorsania.app.MainActivity
import com.lorsania.app.R
import fakebackend.ServerTest
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The sign-in screen that a link needing an account opens: its Google button reaches the SDK, which fails here. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest : ServerTest() {
    /** The session store outlives the test's app: the next test starts as a first start again. */
    @After
    fun firstStartAgain() = AppLocale.store.cache.putBoolean("is_first_open", true)

    @Test
    fun googleButtonReportsTheSdksFailure() {
        AuthRepository(AppLocale.store).logout().blockingAwait() // no user signed in
        AppLocale.store.cache.putBoolean("is_first_open", false)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.lorsania.app.firebaseinitprovider")
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("dkwj://navigator/notification"))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.login_google)!!.performClick()
        // Google's sign-out runs on a play-services thread before its screen opens; it comes back unsigned.
        var started = shadowOf(activity).nextStartedActivityForResult
        repeat(50) { if (started == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(activity).nextStartedActivityForResult } }
        shadowOf(activity).receiveResult(started!!.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.login_failed, 8), ShadowToast.getTextOfLatestToast())
    }
}
