/*
 * Runs SplashActWorker once so that a campaign is kept in the preference store. It then starts
 * MainActivity as a later start and checks that the campaign splash appears over the main screen
 * with a visible picture and close control. Tapping close must remove the splash fragment. The
 * After hook removes the kept campaign key because the store survives across tests.
 */
package com.lorsania.app.fragments

import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.work.Data
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.lorsania.app.LaterStartTest
import com.lorsania.app.R
import group.deny.app.data.worker.SplashActWorker
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferenceStore
import storage.MmkvStore

/** The campaign splash over the main screen on a later start, from the campaign that SplashActWorker kept. */
@RunWith(RobolectricTestRunner::class)
class SplashRecommendScreenTest : LaterStartTest() {
    /** The store outlives the test's app: the kept campaign goes with the test. */
    @After
    fun noCampaign() = PreferenceStore(MmkvStore(AppLocale.context)).remove("p:act_splash:0")

    @Test
    fun laterStartShowsTheKeptCampaignOverTheMainScreen() {
        // The worker is built by hand: its WorkerParameters use this executor, and its progress
        // and foreground updaters return futures that never complete.
        val executor = Executors.newSingleThreadExecutor()
        // runBlocking waits for doWork to finish, so the campaign is stored before the activity
        // starts.
        runBlocking {
            SplashActWorker(AppLocale.context, WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(),
                WorkerParameters.RuntimeExtras(), 0, executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
                { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })).doWork()
        }
        val activity = laterStart().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.mainScreen, activity.findNavController(R.id.nav_host_fragment).currentDestination?.id)
        val splash = activity.supportFragmentManager.findFragmentByTag("splash_screen")!!.requireView()
        // Checks the real layout size, not just presence, so a splash that is attached but has
        // zero size fails.
        assertTrue(splash.isAttachedToWindow && splash.width > 0 && splash.height > 0)
        val picture = splash.findViewById<View>(R.id.splash_active)!!
        assertTrue(picture.isShown && picture.width > 0 && picture.height > 0)
        val close = splash.findViewById<View>(R.id.splash_countdown)!!
        assertTrue(close.isShown && close.width > 0 && close.height > 0)

        close.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("splash_screen"))
    }
}
