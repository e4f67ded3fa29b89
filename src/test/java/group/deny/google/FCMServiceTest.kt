/*
 * Starts FCMService under Robolectric and checks two things. Repeated new tokens end up as the
 * latest saved token with a single queued registration. A notification whose image is a plain
 * drawable is still posted. WorkManager is set up by hand and handed to AppUtils before the
 * service runs.
 */
package group.deny.google

import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import app.utils.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.firebase.messaging.RemoteMessage
import prefs.AppPrefs

/** A new push token is kept in the preferences and its registration is queued once. */
@RunWith(RobolectricTestRunner::class)
class FCMServiceTest {
    @Test
    fun newTokenIsSavedAndItsRegistrationScheduled() {
        val app = RuntimeEnvironment.getApplication()
        AppPrefs.mPreferences = app.getSharedPreferences("global_pref", Context.MODE_PRIVATE)
        // initialize throws if WorkManager was already set up by an earlier test in the same
        // process, and runCatching ignores that.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        // The service is expected to schedule through AppUtils.workManager, so it must point at
        // this instance before onNewToken.
        AppUtils.workManager = WorkManager.getInstance(app)

        val service = Robolectric.buildService(FCMService::class.java).create().get()
        service.onNewToken("fcm-2")
        service.onNewToken("fcm-3")

        // The later token overwrites the earlier one.
        assertEquals("fcm-3", AppPrefs.mPreferences.getString("fcm_token", null))
        // KEEP: the second token does not queue a second registration.
        assertEquals(1, AppUtils.workManager.getWorkInfosForUniqueWork("PushRegisterWorker").get().size)
    }

    @Test
    fun pushWithANonBitmapImageIsStillShown() {
        // The bundle carries notification keys, so message.notification is not null.
        val message = RemoteMessage(android.os.Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", "New episode") })
        val service = Robolectric.buildService(FCMService::class.java).create().get()
        // A ColorDrawable stands where a bitmap image would go.
        service.showNotification(message.notification!!, android.graphics.drawable.ColorDrawable(0), message)

        assertEquals(1, shadowOf(service.notificationManager).allNotifications.size)
    }
}
