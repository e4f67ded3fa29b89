/*
 * Signs in a new guest per test and checks the check-in, welfare claim and popup ad calls by their
 * effects on later reads. Each test uses its own device string, and the assertions compare against
 * the server's seeded data.
 */
package app.account

import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Daily welfare and the check-in list through ActOperationRepository against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ActOperationRepositoryTest : ServerSessionTest() {
    private val repository = ActOperationRepository(store)

    @Test
    fun checkInMarksTheFirstDayOfTheList() {
        // The check-in marks the stored user, so it runs off the main thread as the app does.
        signIn("act-1")
        // Before the check-in the list is not empty and every day in it is unsigned.
        val before = repository.fetchShelf().blockingGet()!!
        assertTrue(before.welfareList.isNotEmpty())
        assertTrue(before.welfareList.all { it.status == "unsigned" })

        // fetchBookStatus(null) is the check-in call here; its result must report a first open
        // with code 0.
        val result = repository.fetchBookStatus(null)!!.subscribeOn(Schedulers.io()).blockingGet()!!
        assertTrue(result.isFirstOpen)
        assertEquals(0, result.result!!.code)

        val after = repository.fetchShelf().blockingGet()!!
        // Only the first day flips to signed, and the list keeps its length.
        assertEquals("signed", after.welfareList.first().status)
        assertEquals(before.welfareList.size, after.welfareList.size)
    }

    @Test
    fun dailyWelfareListsTheSeedTasksAsClaimable() {
        signIn("act-2")
        val benefits = repository.fetchHistory().blockingGet()!!
        // The seeded tasks are ids 1 and 2, both claimable, with no banner.
        assertEquals(listOf(1, 2), benefits.welfareList.map { it.id })
        assertTrue(benefits.welfareList.all { it.statusCode == "receive" })
        assertEquals(null, benefits.banner)
    }

    @Test
    fun receivingATaskRewardMarksItReceived() {
        signIn("act-3")
        // fetchBookInfo(2) claims task 2's reward and is answered with +10.
        val message = repository.fetchBookInfo(2).blockingGet()!!
        assertEquals("+10", message.message)
        val benefits = repository.fetchHistory().blockingGet()!!
        // Task 1 stays claimable and task 2 becomes already_received, in list order.
        assertEquals(listOf("receive", "already_received"), benefits.welfareList.map { it.statusCode })
    }

    @Test
    fun popupAdsOfAPositionAreMapped() {
        signIn("act-4")
        val list = repository.fetchBookDetail(1).blockingGet()!!
        // total equals the number of mapped ads, so the mapped list holds every ad the server
        // counted.
        assertEquals(list.list.size, list.total)
    }
}
