/*
 * Stops the server that ServerTest started, then runs H5OfflineCheckWorker with different
 * run-attempt counts. The test checks when a failed sync turns from retry to failure. doWork is
 * called directly on the test thread with hand-built parameters.
 */
package group.deny.app.data.worker

import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import fakebackend.FakeBackend
import fakebackend.ServerTest
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The H5 offline check: a sync that fails (the server is down) is retried, up to the fourth run. */
@RunWith(RobolectricTestRunner::class)
class H5OfflineCheckWorkerTest : ServerTest() {
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * attempt becomes the worker's runAttemptCount, and a fresh worker is built for each call.
     */
    private fun run(attempt: Int) = H5OfflineCheckWorker(
        RuntimeEnvironment.getApplication(),
        WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), attempt,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
    ).doWork()

    @Test
    fun failedSyncIsRetriedUntilTheFourthRun() {
        FakeBackend.stop()

        // Worked through: counts 0 and 3, the first and fourth runs, give retry. Count 4, the
        // fifth run, gives failure.
        assertEquals(Result.retry(), run(0))
        assertEquals(Result.retry(), run(3))
        assertEquals(Result.failure(), run(4))
    }
}
