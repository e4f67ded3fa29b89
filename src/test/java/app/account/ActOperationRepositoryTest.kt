package app.account

import fakebackend.FakeBackend
import io.reactivex.schedulers.Schedulers
import network.ApiFactory
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Daily welfare and the check-in list through ActOperationRepository against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ActOperationRepositoryTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { FakeBackend.start() }

        @JvmStatic @AfterClass
        fun stop() { FakeBackend.stop(); System.clearProperty("api.base.url") }
    }

    private val store = UserSessionManager(RuntimeEnvironment.getApplication(), ApiFactory())
    private val repository = ActOperationRepository(store)

    private fun signIn(device: String) =
        AuthRepository(store).verifyCode(1L, device).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun checkInMarksTheFirstDayOfTheList() {
        // The check-in marks the stored user, so it runs off the main thread as the app does.
        signIn("act-1")
        val before = repository.fetchShelf().blockingGet()!!
        assertTrue(before.welfareList.isNotEmpty())
        assertTrue(before.welfareList.all { it.status == "0" })

        val result = repository.fetchBookStatus(null)!!.subscribeOn(Schedulers.io()).blockingGet()!!
        assertTrue(result.isFirstOpen)
        assertEquals(0, result.result!!.code)

        val after = repository.fetchShelf().blockingGet()!!
        assertEquals("1", after.welfareList.first().status)
        assertEquals(before.welfareList.size, after.welfareList.size)
    }

    @Test
    fun dailyWelfareListsTheSeedTasksAsClaimable() {
        signIn("act-2")
        val benefits = repository.fetchHistory().blockingGet()!!
        assertEquals(listOf(1, 2), benefits.welfareList.map { it.id })
        assertTrue(benefits.welfareList.all { it.statusCode == "1" })
        assertEquals(null, benefits.banner)
    }

    @Test
    fun receivingATaskRewardMarksItReceived() {
        signIn("act-3")
        val message = repository.fetchBookInfo(2).blockingGet()!!
        assertEquals("+10", message.message)
        val benefits = repository.fetchHistory().blockingGet()!!
        assertEquals(listOf("1", "2"), benefits.welfareList.map { it.statusCode })
    }

    @Test
    fun popupAdsOfAPositionAreMapped() {
        signIn("act-4")
        val list = repository.fetchBookDetail(1).blockingGet()!!
        assertEquals(list.list.size, list.total)
    }
}
