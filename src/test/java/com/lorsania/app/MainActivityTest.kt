/*
 * Starts the real application and MainActivity under Robolectric, with the server from FakeBackend
 * running for the whole class. The tests check start-up workers, the privacy gate, version-check
 * dialogs, deferred links, the in-app update snackbar and the clock-offset toast. Most tests share
 * start(), which builds the activity and drains the main looper so posted work runs. The version
 * tests call onVersionChecked directly and read the version_check_time preference to see whether
 * the once-a-day check was recorded.
 */
package com.lorsania.app

import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import app.model.AppVersionNew
import prefs.AppPrefs
import resource.Resource
import ui.dialog.UpdateVersionDialog
import androidx.work.WorkManager
import fakebackend.FakeBackend
import group.deny.app.data.worker.ClearUserActionDialogDataWorker
import group.video.common.VideoApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start: VideoApp from the manifest, then MainActivity as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            // Started once before any test, so the app's start-up requests have a server to reach.
            FakeBackend.start()
        }
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The id of the navigation graph's current destination, or null when none is set.
     */
    private fun MainActivity.destination() = findNavController(R.id.nav_host_fragment).currentDestination?.id

    @Test
    fun appStartEnqueuesItsWorkers() {
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        assertTrue(RuntimeEnvironment.getApplication() is VideoApp)
        // The application enqueues both workers at start-up: one as unique work, the other tagged
        // with its class name.
        assertFalse(work.getWorkInfosForUniqueWork("H5OfflineCheckWorker").get().isEmpty())
        assertFalse(work.getWorkInfosByTag(ClearUserActionDialogDataWorker::class.java.name).get().isEmpty())
    }

    @Test
    fun firstStartShowsThePrivacyGateAndDisagreeCloses() {
        val activity = start()
        assertEquals(R.id.privacyAgreementScreen, activity.destination())

        activity.findViewById<View>(R.id.privacy_disagree)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    private fun version(code: Int, forced: Int, mode: Int) =
        Resource(AppVersionNew("", "https://example.invalid/app", forced, "", "", mode, "2.0.0", code, false))

    private fun MainActivity.updateDialog(): UpdateVersionDialog? {
        // Idles first so that a dialog shown through a posted transaction is already in the
        // fragment manager.
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.fragments.filterIsInstance<UpdateVersionDialog>().firstOrNull()
    }

    @Test
    fun versionCheckOffersANewerVersionOnceADay() {
        val activity = start()
        assertNull("the server's version 1 is this one", activity.updateDialog())

        // Clearing the stored time makes the once-a-day check due again.
        AppPrefs.mPreferences2.edit().remove("version_check_time").commit()
        activity.onVersionChecked(version(2, 0, 0))
        // A newer, non-forced version gives a cancelable dialog and records the check time.
        assertTrue(activity.updateDialog()!!.isCancelable)
        assertTrue(AppPrefs.mPreferences2.getLong("version_check_time", 0L) > 0L)
    }

    @Test
    fun forcedUpdateCannotBeDismissed() {
        val activity = start()
        AppPrefs.mPreferences2.edit().remove("version_check_time").commit()
        activity.onVersionChecked(version(1, 1, 1))
        assertFalse(activity.updateDialog()!!.isCancelable)
        // A forced update leaves the check time at zero.
        assertEquals(0L, AppPrefs.mPreferences2.getLong("version_check_time", 0L))
    }

    @Test
    fun deferredLinksArePostedOnce() {
        val app = RuntimeEnvironment.getApplication() as VideoApp
        app.openOneLink("dkwj://navigator/more/7", "tiktok", true)
        shadowOf(Looper.getMainLooper()).idle()
        val link = app.uriLiveData.value!!
        // The one-link URI gains query parameters naming its link type and its source.
        assertEquals("ddl_type_onelink", link.getQueryParameter("ddl_type"))
        assertEquals("tiktok", link.getQueryParameter("ddl_media_source"))

        app.openFirebaseLink("dkwj://navigator/more/8")
        app.openFirebaseLink("dkwj://navigator/more/9")
        shadowOf(Looper.getMainLooper()).idle()
        // Only the first of the two Firebase links is posted; the second one is dropped.
        assertEquals("/more/8", app.uriLiveData.value!!.path)
    }

    @Test
    fun downloadedUpdateOffersInstall() {
        val activity = start()
        activity.inAppUpdateLifecycle.onUpdateDownloaded()
        shadowOf(Looper.getMainLooper()).idle()
        // The snackbar's action view is found by Material's own id.
        val install = activity.window.decorView.findViewById<android.widget.TextView>(com.google.android.material.R.id.snackbar_action)
        assertEquals(activity.getString(R.string.in_app_update_install), install!!.text.toString())
    }

    @Test
    fun deviceClockFarOffTheServersIsToldOnResume() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start()
        // The offset is set after start but before resume, so the check that runs on resume sees
        // it.
        locator.AppLocale.store.api.factory.headerInterceptor.timeOffset = 301L
        controller.resume()
        assertEquals(controller.get().getString(R.string.error_wrong_system_time), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
