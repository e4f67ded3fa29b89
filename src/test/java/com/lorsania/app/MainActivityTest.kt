package com.lorsania.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.work.WorkManager
import fakebackend.FakeBackend
import group.deny.app.data.worker.ClearUserActionDialogDataWorker
import group.video.common.VideoApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The start: VideoApp from the manifest, then MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            FakeBackend.start()
        }
    }

    private fun start(intent: Intent? = null): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun appStartEnqueuesItsWorkers() {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        assertTrue(RuntimeEnvironment.getApplication() is VideoApp)
        assertFalse(work.getWorkInfosForUniqueWork("H5OfflineCheckWorker").get().isEmpty())
        assertFalse(work.getWorkInfosByTag(ClearUserActionDialogDataWorker::class.java.name).get().isEmpty())
    }

    @Test
    fun firstStartShowsThePrivacyGateAndDisagreeCloses() {
        val activity = start()
        assertEquals(R.id.privacyAgreementScreen, activity.destination())

        activity.findViewById<View>(R.id.privacy_disagree).performClick()
        assertTrue(activity.isFinishing)
    }
}
