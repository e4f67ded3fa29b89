/*
 * Checks four things: saving and deleting cloud history as seen through fetchSettings and the
 * local read logs, the pending history table's newest-per-book listing and its reset, that a
 * fetched book is stored whole, and that unlocking a paid episode spends its price. Room reads go
 * through io so they run on a worker thread.
 */
package app.account

import app.model.ChapterUnlock
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reading history through HistoryRepository: the cloud logs on the replacement server, the pending ones in Room. */
@RunWith(RobolectricTestRunner::class)
class HistoryRepositoryTest : ServerSessionTest() {
    private val history = HistoryRepository(store)

    /** Room refuses the main thread, as the app's callers do their reads on a worker. */
    private fun <T : Any> io(read: () -> T): T = Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun cloudHistorySavedPulledIntoTheLocalLogsThenDeleted() {
        signIn("history-1")
        // After the entry is saved, fetchSettings reports book 101 and a local read log row exists
        // for the user and that book.
        history.saveCloudHistory(listOf("101_101003_1700")).blockingGet()
        assertEquals(setOf(101), history.fetchSettings().subscribeOn(Schedulers.io()).blockingGet())
        assertNotNull(io { store.database().readLogDao().createRange(store.getUserLevel(), 101)!! })

        // Deleting by book id 101 empties the set again.
        history.deleteCloudHistory(listOf("101")).blockingGet()
        assertEquals(emptySet<Int>(), history.fetchSettings().subscribeOn(Schedulers.io()).blockingGet())
    }

    @Test
    fun pendingHistoryListsTheNewestChangeOfEachBookUntilReset() {
        signIn("history-2")
        val uid = store.getUserLevel()
        io {
            // Three rows go in by raw SQL: book 101 at chapters 101001 (time 10) and 101002 (time
            // 20), and book 102 at 102001 (time 30).
            for (row in listOf(arrayOf(uid, 101, 101001, 10), arrayOf(uid, 101, 101002, 20), arrayOf(uid, 102, 102001, 30)))
                store.database().openHelper.writableDatabase
                    .execSQL("insert into history_op (uid, bookId, chapterId, readTime) values (?, ?, ?, ?)", row)
        }
        // One row per book, newest first by readTime: 102 at 30, then 101 with its later chapter
        // 101002.
        assertEquals(listOf(102 to 102001, 101 to 101002), io { history.getLocalHistory().map { it.bookId to it.chapterId } })
        // resetProgress clears the pending rows, so the list is empty afterwards.
        io { history.resetProgress() }
        assertEquals(0, io { history.getLocalHistory().size })
    }

    @Test
    fun aFetchedBookIsKeptWholeInTheBookTable() {
        // Runs without sign-in; the fetched book must have a name.
        val book = history.fetchChapterStatus(101, true).blockingGet()!!
        assertTrue(book.name.isNotEmpty())
        // Mapping the stored row back must give an equal book, so no field is lost in the table.
        assertEquals(book, io { mapper.BookInfoMapper.toDomain(store.database().bookDao().getRecord(101)!!) })
    }

    @Test
    fun thePlayersEpisodeRequestUnlocksAPaidEpisodeWithTheBalance() {
        signIn("history-3")
        val before = store.api.service.getBalance().blockingGet()
        // Takes the first chapter with vip 1 as the paid episode.
        val paid = history.fetchChapters(101, true).blockingGet()!!.map { it!! }.first { it.vip == 1 }
        val unlock = history.observeBookList(101, paid.id, true, true).blockingGet() as ChapterUnlock
        assertTrue(unlock.success)
        val after = store.api.service.getBalance().blockingGet()
        // Coins plus premium fall by exactly the chapter price; for example 50 and 20 with price
        // 30 leave a total of 40.
        assertEquals(before.coin + before.premium - paid.price, after.coin + after.premium)
        // The local user row holds the server's new coin count.
        assertEquals(after.coin, io { store.database().userDao().current!!.coin })
    }
}
