/*
 * Runs ActionDialogWorker once against FakeBackend and reads the popup config it leaves in
 * ConfigHolder. The worker's parameters are built by hand, and doWork is called directly on the
 * test thread. The shared store's API is rebuilt after the server starts, so the worker's requests
 * reach it.
 */
package group.deny.app.data.worker

import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.actiondialog.ConfigHolder
import component.ApiComponent
import fakebackend.FakeBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import locator.AppLocale
import network.ApiFactory
import java.util.concurrent.Executors

/** The popup config fetch: the server's pages reach ConfigHolder as the action dialogs read them. */
@RunWith(RobolectricTestRunner::class)
class ActionDialogWorkerTest {
    init {
        FakeBackend.start()
        // The session outlives test classes; its API is pointed at this server.
        AppLocale.store.api = ApiComponent(ApiFactory())
    }

    @After
    fun stop() {
        FakeBackend.stop()
        System.clearProperty("api.base.url")
    }

    @Test
    fun fetchedPopupConfigIsHeldPerPageAndTrigger() {
        val executor = Executors.newSingleThreadExecutor()
        // The WorkerParameters give run attempt 0 and a single-thread executor. The two lambdas
        // supply progress and foreground futures that never complete.
        val result = ActionDialogWorker(RuntimeEnvironment.getApplication(),
            WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
                executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
                { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        ).doWork()

        assertEquals(Result.success(), result)
        val content = ConfigHolder.content!!
        // expireTime is in seconds, so it is scaled by 1000 before the comparison with
        // milliseconds.
        assertTrue(content.expireTime * 1000L > System.currentTimeMillis())
        // getValue throws if the "lottery" page or its "enter" trigger is missing, which fails the
        // test.
        val enter = content.pages.getValue("lottery").actions.getValue("enter")
        assertEquals(1, enter.dialogType)
        // isLoop 0: shown once
        assertEquals(1, enter.frequency)
        assertEquals("lorsania://lottery", enter.link)
    }
}
