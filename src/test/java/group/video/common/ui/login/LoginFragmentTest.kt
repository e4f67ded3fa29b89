/*
 * Starts MainActivity via laterStart("notification") with no user signed in, which lands on the
 * sign-in screen. The test taps the Google button and answers the sign-in activity with
 * RESULT_CANCELED. It expects the toast to be the login_failed string formatted with 8.
 */
package group.video.common.ui.login

import android.app.Activity
import android.os.Looper
import android.view.View
import app.account.AuthRepository
import com.lorsania.app.R
import com.lorsania.app.LaterStartTest
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The sign-in screen that a link needing an account opens: its Google button reaches the SDK, which fails here. */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest : LaterStartTest() {
    @Test
    fun googleButtonReportsTheSdksFailure() {
        AuthRepository(AppLocale.store).logout().blockingAwait() // no user signed in
        val activity = laterStart("notification").get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.login_google)!!.performClick()
        // Google's sign-out runs on a play-services thread before its screen opens; it comes back unsigned.
        var started = shadowOf(activity).nextStartedActivityForResult
        // The sign-in intent is recorded only after the sign-out callback returns on another
        // thread, so it is polled up to 50 times at 100 ms before the result is fed back.
        repeat(50) { if (started == null) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); started = shadowOf(activity).nextStartedActivityForResult } }
        shadowOf(activity).receiveResult(started!!.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.login_failed, 8), ShadowToast.getTextOfLatestToast())
    }
}
