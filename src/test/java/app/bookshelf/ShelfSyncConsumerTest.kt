/*
 * Runs ShelfSyncConsumer against the app database for two users and reads each shelf back as
 * (bookId, order) pairs. Every read and write goes through one single-thread executor, and each
 * submit is awaited with get, so a read always sees the finished write.
 */
package app.bookshelf

import app.data.AppDataAccessor
import app.db.entity.BookShelfEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.DatabaseHolder
import java.util.concurrent.Executors

/** The merged shelf of a first cloud pull is written for the user, up to the 100-book cap. */
@RunWith(RobolectricTestRunner::class)
class ShelfSyncConsumerTest {
    private val local = AppDataAccessor(DatabaseHolder(RuntimeEnvironment.getApplication()))
    private val io = Executors.newSingleThreadExecutor()
    private fun shelf(user: Int) = io.submit<List<Pair<Int, Float>>> {
        // orEmpty treats a null result as an empty shelf; it!! fails on a null row.
        local.holder.database.bookShelfDao().getItemsFor(user).orEmpty().map { it!!.bookId to it.order }
    }.get()

    @Test
    fun mergedShelfTakesTheNextOrdersUnlessTheShelfIsOverTheCap() {
        val merged = listOf(BookShelfEntry(bookId = 101, tId = "101"), BookShelfEntry(bookId = 102, tId = "102"))
        io.submit { ShelfSyncConsumer(2, local, 7, merged).accept(merged) }.get()
        // Starting after 2, the two merged books take orders 1 and 2, listed in the order the DAO
        // returns them.
        assertEquals(listOf(102 to 2f, 101 to 1f), shelf(7))

        // With 101 as the first argument, which is over the 100-book cap, nothing is written for
        // user 8.
        io.submit { ShelfSyncConsumer(101, local, 8, merged).accept(merged) }.get()
        assertEquals(emptyList<Pair<Int, Float>>(), shelf(8))
    }
}
