/*
 * Exercises the app's Room database on Robolectric through its user and subscription DAOs and
 * through AppDataAccessor. Each database step is wrapped in off, so it runs on the single io
 * thread while the test waits for it to finish. The steps therefore run strictly in the order
 * written. Where a DAO cannot express the check, the subscription test reads the subscribe table
 * with raw SQL.
 */
package storage

import app.data.AppDataAccessor
import app.db.entity.SubscriptionEntity
import app.db.entity.UserEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** The app database as DatabaseHolder opens it (Room on the framework SQLite), through its DAOs. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val db = DatabaseHolder(RuntimeEnvironment.getApplication()).database
    private val io = Executors.newSingleThreadExecutor()
    /**
     * Submits block to the one io thread and blocks on get(), so a step finishes before the next
     * begins. An exception thrown inside block comes back wrapped in an ExecutionException and
     * fails the test.
     */
    private fun <T> off(block: () -> T): T = io.submit(block).get()

    @Test
    fun signedInUserIsStoredAndASecondSignInReplacesIt() {
        val users = db.userDao()
        off { users.drawWith(UserEntity(uid = 7, nick = "a", token = "t7", lastLoginTime = 5)) }
        assertEquals("a", off { users.current }!!.nick)
        // Same uid again: replaced, not duplicated; another sign-in clears the first user's token.
        off { users.drawWith(UserEntity(uid = 7, nick = "b", token = "t7", lastLoginTime = 6)) }
        off { users.drawWith(UserEntity(uid = 8, nick = "c", token = "t8", lastLoginTime = 1)) }
        // uid 8 is expected here even though its lastLoginTime, 1, is below uid 7's, 6.
        assertEquals(8, off { users.current }!!.uid)
        // blockingFirst takes the first list that the start stream emits. Sorting by uid makes the
        // check independent of row order. The pairs expect a single row for uid 7 with a null
        // token, and uid 8 with t8.
        assertEquals(listOf(7 to null, 8 to "t8"), (users.start!!.blockingFirst() as List<*>).map { (it as UserEntity).let { u -> u.uid to u.token } }.sortedBy { it.first })
    }

    @Test
    fun fetchedProfileKeepsTheStoredSignIn() {
        val accessor = AppDataAccessor(DatabaseHolder(RuntimeEnvironment.getApplication()))
        off { accessor.holder.database.userDao().drawWith(UserEntity(uid = 7, nick = "a", token = "t7", lastLoginTime = 5)) }
        // The fetched profile carries only uid and nick. The check below expects the stored token
        // t7 to survive while the nick becomes "new".
        off { accessor.mergeAndUpdate(UserEntity(uid = 7, nick = "new")) }
        // One off call reads both values: the token from the DAO row and the name through the
        // accessor's getUserName.
        assertEquals("t7" to "new", off { accessor.holder.database.userDao().current }!!.let { it.token to accessor.getUserName(7) })
    }

    @Test
    fun wholeBookSubscriptionReplacesChapterRows() {
        val subs = db.subscriptionDao()
        // Seeds book 3 with chapters 11 and 12 and book 4 with chapter 1, all three not entire.
        off { subs.replaceAll(mutableListOf(SubscriptionEntity(3, 11, false, 7), SubscriptionEntity(3, 12, false, 7), SubscriptionEntity(4, 1, false, 7))) }
        // Both calls run in one off step and in this order: book 3's rows are moved first, then
        // the whole-book row with chapterId 0 and entire true goes in.
        off { subs.moveItem(3, 7); subs.insert(SubscriptionEntity(3, 0, true, 7)) }
        // Raw SQL reads every row of subscribe, with entire coming back as an int, 1 or 0.
        // List(c.count) moves the cursor forward once per row before reading that row.
        val rows = off { db.query("select bookId, chapterId, entire from subscribe order by bookId", null).use { c -> List(c.count) { c.moveToNext(); Triple(c.getInt(0), c.getInt(1), c.getInt(2)) } } }
        // Book 3 is left with a single row, the whole-book one, and book 4's chapter row is
        // untouched.
        assertEquals(listOf(Triple(3, 0, 1), Triple(4, 1, 0)), rows)
    }
}
