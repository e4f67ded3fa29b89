/*
 * Saves, reads, observes, deletes and clears popup show-time records keyed by id in the
 * user-action Room database that UserActionDbHolder builds. It then checks that a delayed popup
 * run records its show time through BaseFragmentViewModel.
 */
package app.showtime

import org.robolectric.RuntimeEnvironment
import app.actiondialog.BaseFragmentViewModel
import app.actiondialog.DelayedPositionRun
import app.dialog2.UserActionDialogTimeEntity
import app.useraction.UserActionDbHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/** The popup show-time store, through the user-action database as UserActionDbHolder builds it. */
@RunWith(RobolectricTestRunner::class)
class ShowTimeStoreTest {
    private val dao = UserActionDbHolder(RuntimeEnvironment.getApplication()).database.userActionDao()
    private val io = Executors.newSingleThreadExecutor()
    /**
     * Runs a DAO call on the single background thread and waits for its result, since Room rejects
     * queries on the main thread by default.
     */
    private fun <T> off(block: () -> T): T = io.submit(block).get()

    @Test
    fun savedShowTimeIsReadBackAndOverwritten() {
        // Saving id 7 twice keeps one record holding the later time, 250.
        off { dao.save(UserActionDialogTimeEntity(7, 100)); dao.save(UserActionDialogTimeEntity(7, 250)) }
        assertEquals(250, off { dao.find(7) }!!.showTime)
        // observe is read on the test thread with blockingFirst, and its first emission already
        // holds 250.
        assertEquals(250, dao.observe(7).blockingFirst()!!.showTime)
        assertNull(off { dao.find(8) })
    }

    @Test
    fun deleteDropsRecordsShownAtOrBeforeTheCutOff() {
        off { listOf(1 to 90, 2 to 100, 3 to 101).forEach { dao.save(UserActionDialogTimeEntity(it.first, it.second)) } }
        // delete(100) removes times of 100 or less: ids 1 (90) and 2 (100) go, and id 3 (101)
        // stays.
        off { dao.delete(100) }
        assertEquals(listOf(null, null, 101), off { (1..3).map { dao.find(it)?.showTime } })
        // clear empties the table, so even the surviving id 3 reads back as null.
        off { dao.clear() }
        assertNull(off { dao.find(3) })
    }

    @Test
    fun shownPopupIsRecordedThroughTheDialogViewModel() {
        val viewModel = BaseFragmentViewModel.Factory().create(BaseFragmentViewModel::class.java)
        // An id with no record reads as a record with showTime 0, not as an empty stream.
        assertEquals(0, viewModel.component.getRecord(42).subscribeOn(Schedulers.io()).blockingFirst().showTime)
        // Seconds since the epoch, the unit in which the recorded showTime is compared.
        val before = (System.currentTimeMillis() / 1000).toInt()
        viewModel.delayAction(DelayedPositionRun(viewModel, 42))
        // repeat resubscribes until a record with a positive showTime appears, so the read is
        // retried until the delayed run has written it.
        val shown = viewModel.component.getRecord(42).subscribeOn(Schedulers.io()).repeat().filter { it.showTime > 0 }.blockingFirst()
        assert(shown.showTime >= before)
    }
}
