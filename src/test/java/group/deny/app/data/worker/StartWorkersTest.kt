/*
 * Runs the startup workers one after another against a FakeBackend started once for the class. The
 * tests depend on each other's state. The guest login in a_ sets the session token the later
 * workers send, and z_ stops the server for good. The method order is therefore fixed by name, and
 * z_ must stay last. Each worker is built with hand-made parameters and run in runBlocking on the
 * test thread.
 */
package group.deny.app.data.worker

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import fakebackend.FakeBackend
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.AppPrefs

/** The workers that AppUtils schedules, run against the replacement server (stopped last). */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class StartWorkersTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            FakeBackend.start()
        }
    }

    private val app: Context get() = RuntimeEnvironment.getApplication()
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * attempt is the runAttemptCount the worker sees, and input is its input data, empty by
     * default.
     */
    private fun params(attempt: Int, input: Data = Data.EMPTY) = WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), attempt, executor,
        WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
        { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })

    /**
     * The cast fails with ClassCastException for any worker that is not a CoroutineWorker.
     */
    private fun run(worker: ListenableWorker): Result = runBlocking {
        (worker as androidx.work.CoroutineWorker).doWork()
    }

    private fun savedToken(token: String) {
        // Points AppPrefs at the "global_pref" file before writing, so the worker reads the same
        // file.
        AppPrefs.mPreferences = app.getSharedPreferences("global_pref", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the token is there when the worker starts.
        AppPrefs.mPreferences.edit().putString("fcm_token", token).commit()
    }

    @Test
    fun a_guestLoginSendsItsTokenWithLaterRequests() {
        assertEquals(Result.success(), run(UuidLoginWorker(app, params(0))))
        // Reaches into the shared factory's header interceptor, which later requests use.
        assertTrue(AppLocale.api.factory.headerInterceptor.token.isNotEmpty())
    }

    @Test
    fun b_savedPushTokenIsRegistered() {
        savedToken("fcm-1")
        assertEquals(Result.success(), run(PushRegisterWorker(app, params(0))))
    }

    @Test
    fun c_systemSwitchIsStored() {
        AppPrefs.mPreferences2 = app.getSharedPreferences("global_pref_2", Context.MODE_PRIVATE)
        // Seeded true, and read with a default of true, so a false afterwards can only come from
        // the worker's write.
        AppPrefs.mPreferences2.edit().putBoolean("system_share", true).commit()
        assertEquals(Result.success(), run(SystemSwitchWorker(app, params(0))))
        assertFalse(AppPrefs.mPreferences2.getBoolean("system_share", true))
    }

    @Test
    fun d_runningSplashActIsKeptForTheSplashScreen() {
        assertEquals(Result.success(), run(SplashActWorker(app, params(0))))
        // The saved entry is read back from the MMKV-backed PreferenceStore under the key the
        // worker uses.
        val json = prefs.PreferenceStore(storage.MmkvStore(app)).getString("p:act_splash:0")
        assertTrue(json, json.contains("\"pop_position\":1"))
    }

    @Test
    fun z_unreachableServerIsRetriedUntilTheFourthRun() {
        savedToken("fcm-2")
        // Stopped here and never restarted, which is why this test must sort last.
        FakeBackend.stop()
        assertEquals(Result.retry(), run(PushRegisterWorker(app, params(0))))
        // Unlike H5OfflineCheckWorker, which still retries at count 3, the test expects this
        // worker to fail at count 3, its fourth run.
        assertEquals(Result.failure(), run(PushRegisterWorker(app, params(3))))
    }
}
