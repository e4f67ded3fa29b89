/*
 * Checks the shelf push and pull workers against FakeBackend. Each test signs in a guest under its
 * own device name and adds book 102 to the local Room shelf. It runs a worker, then checks the
 * server shelf and the local one. Room calls and worker runs all go through one single-thread
 * executor, because the test thread is Robolectric's main thread.
 */
package group.deny.app.data.worker

import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.account.AuthRepository
import app.account.ContentRepository
import app.db.entity.BookShelfEntry
import fakebackend.FakeBackend
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import locator.AppLocale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shelf's cloud sync: the push and the first pull against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class BookshelfWorkersTest {
    @After
    fun stop() { FakeBackend.stop(); System.clearProperty("api.base.url") }

    private val store get() = AppLocale.store
    private val executor = Executors.newSingleThreadExecutor()

    /** Signed in as [device] with book 102 on the local shelf (Room, off the main thread). */
    private fun signInWithLocalShelf(device: String) {
        // The server starts per test here, and @After stops it.
        FakeBackend.start()
        AuthRepository(store).verifyCode(1L, device).subscribeOn(Schedulers.io()).blockingGet()
        // get() blocks until the insert finishes, so the shelf holds book 102 before the worker
        // runs.
        executor.submit { store.database().bookShelfDao().addItem(BookShelfEntry(userId = store.userId, bookId = 102, tId = "102", order = 1f)) }.get()
    }

    /** Runs the worker off the main thread, as WorkManager does (Room refuses the main thread). */
    private fun run(worker: (WorkerParameters) -> CoroutineWorker): Result {
        // Run attempt 0, with the same executor as the Room calls. The progress and foreground
        // futures never complete.
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })
        // runBlocking runs the suspend doWork on the executor thread, and get() returns its Result
        // to the test.
        return executor.submit<Result> { runBlocking { worker(params).doWork() } }.get()
    }

    @Test
    fun pushPutsTheLocalShelfOnTheServer() {
        signInWithLocalShelf("shelf-push-1")
        assertEquals(Result.success(), run { BookshelfPushWorker(RuntimeEnvironment.getApplication(), it) })
        // Of books 101 and 102, the test expects only 102 to come back, the book the push sent.
        assertEquals(listOf("102"), ContentRepository(store).fetchBooksByIds(listOf("101", "102")).blockingGet())
    }

    @Test
    fun firstPullKeepsLocalBooksAndAddsCloudOnes() {
        signInWithLocalShelf("shelf-pull-1")
        // Puts book 101 on the cloud shelf, so the pull has a book the local shelf lacks.
        store.api.service.saveBookshelf("101", 1, 0, 1L, 1f, "").blockingGet()
        assertEquals(Result.success(), run { BookshelfPullWorker(RuntimeEnvironment.getApplication(), it) })
        val shelf = executor.submit<List<Int>> { store.database().bookShelfDao().getItemsFor(store.userId).orEmpty().map { it!!.bookId } }.get()
        // Compared as sets, since the local order is not checked.
        assertEquals(setOf(101, 102), shelf.toSet())
        // The server's shelf is also expected to list local book 102 after the first pull.
        assertTrue(store.api.service.pullBookshelf(2).blockingGet().string().contains("\"tid\":\"102\""))
    }
}
