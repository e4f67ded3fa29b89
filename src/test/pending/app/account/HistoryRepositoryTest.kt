package app.account

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Reading history through HistoryRepository: the cloud logs on the replacement server, the pending ones in Room. */
@RunWith(RobolectricTestRunner::class)
class HistoryRepositoryTest : ServerSessionTest() {
    private val history = HistoryRepository(store)

    @Test
    fun cloudHistorySavedPulledIntoTheLocalLogsThenDeleted() {
        signIn("history-1")
        history.saveCloudHistory(listOf("101_101003_1700")).blockingGet()
        assertEquals(setOf(101), history.fetchSettings().blockingGet())
        assertNotNull(store.database().readLogDao().createRange(store.getUserLevel(), 101))

        history.deleteCloudHistory(listOf("101")).blockingGet()
        assertEquals(emptySet<Int>(), history.fetchSettings().blockingGet())
    }

    @Test
    fun pendingHistoryListsTheNewestChangeOfEachBookUntilReset() {
        signIn("history-2")
        val uid = store.getUserLevel()
        val db = store.database().openHelper.writableDatabase
        for (row in listOf(arrayOf(uid, 101, 101001, 10), arrayOf(uid, 101, 101002, 20), arrayOf(uid, 102, 102001, 30)))
            db.execSQL("insert into history_op (uid, bookId, chapterId, readTime) values (?, ?, ?, ?)", row)

        assertEquals(listOf(102 to 102001, 101 to 101002), history.getLocalHistory().map { it.bookId to it.chapterId })
        history.resetProgress()
        assertEquals(0, history.getLocalHistory().size)
    }
}
