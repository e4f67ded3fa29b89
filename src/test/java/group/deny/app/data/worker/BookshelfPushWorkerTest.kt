package group.deny.app.data.worker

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The shelf push: the books on the local shelf reach the replacement server. */
@RunWith(RobolectricTestRunner::class)
class BookshelfPushWorkerTest {
    @After
    fun stop() { FakeBackend.stop(); System.clearProperty("api.base.url") }

    @Test
    fun pushPutsTheLocalShelfOnTheServer() {
        FakeBackend.start()
        val store = AppLocale.store
        AuthRepository(store).verifyCode(1L, "shelf-push-1").subscribeOn(Schedulers.io()).blockingGet()
        val executor = Executors.newSingleThreadExecutor()
        executor.submit { store.database().bookShelfDao().addItem(BookShelfEntry(userId = store.userId, bookId = 102, tId = "102", order = 1f)) }.get()
        val params = WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create() }, { _, _, _ -> SettableFuture.create() })

        assertEquals(Result.success(), executor.submit<Result> {
            // Off the main thread, as WorkManager runs it (Room refuses the main thread).
            runBlocking { BookshelfPushWorker(RuntimeEnvironment.getApplication(), params).doWork() }
        }.get())
        assertEquals(listOf("102"), ContentRepository(store).fetchBooksByIds(listOf("101", "102")).blockingGet())
    }
}
