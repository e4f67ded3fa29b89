package group.deny.app.data.worker

import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.account.AuthRepository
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

/** The shelf pull: the first pull merges the cloud shelf with the local one. */
@RunWith(RobolectricTestRunner::class)
class BookshelfPullWorkerTest {
    @After
    fun stop() { FakeBackend.stop(); System.clearProperty("api.base.url") }

    @Test
    fun firstPullKeepsLocalBooksAndAddsCloudOnes() {
        FakeBackend.start()
        val store = AppLocale.store
        AuthRepository(store).verifyCode(1L, "shelf-pull-1").subscribeOn(Schedulers.io()).blockingGet()
        store.api.service.saveBookshelf("101", 1, 0, 1L, 1f, "").blockingGet()
        val executor = Executors.newSingleThreadExecutor()
        executor.submit { store.database().bookShelfDao().addItem(BookShelfEntry(userId = store.userId, bookId = 102, tId = "102", order = 1f)) }.get()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })

        assertEquals(Result.success(), executor.submit<Result> {
            runBlocking { BookshelfPullWorker(RuntimeEnvironment.getApplication(), params).doWork() }
        }.get())
        val shelf = executor.submit<List<Int>> { store.database().bookShelfDao().getItemsFor(store.userId).orEmpty().map { it!!.bookId } }.get()
        assertEquals(setOf(101, 102), shelf.toSet())
        assertTrue(store.api.service.pullBookshelf(2).blockingGet().string().contains("\"tid\":\"102\""))
    }
}
