package group.deny.app.data.worker

import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.sun.net.httpserver.HttpServer
import core.H5Config
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The H5 offline check: a sync that fails is retried, up to the fourth run. */
@RunWith(RobolectricTestRunner::class)
class H5OfflineCheckWorkerTest {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var status = 200

    init {
        server.createContext("/v1/h5/offline/packages") { ex ->
            val body = """{"code":200,"desc":"ok","data":{"enable":1,"items":[]}}""".toByteArray()
            ex.sendResponseHeaders(status, body.size.toLong()); ex.responseBody.use { it.write(body) }
        }
        server.start()
        H5Config.context = RuntimeEnvironment.getApplication()
        H5Config.offlineDir = Files.createTempDirectory("h5").toString() + "/h5_offline"
        H5Config.baseUrl = "http://127.0.0.1:${server.address.port}/"
    }

    @After
    fun tearDown() = server.stop(0)

    private val executor = Executors.newSingleThreadExecutor()

    private fun run(attempt: Int) = H5OfflineCheckWorker(
        RuntimeEnvironment.getApplication(),
        WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), attempt,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
    ).doWork()

    @Test
    fun checkSucceedsWhenThePackagesSync() {
        assertEquals(Result.success(), run(0))
    }

    @Test
    fun failedSyncIsRetriedUntilTheFourthRun() {
        status = 503

        assertEquals(Result.retry(), run(0))
        assertEquals(Result.retry(), run(3))
        assertEquals(Result.failure(), run(4))
    }
}
