package com.lorsania.app.fragments.history

import app.account.AuthRepository
import com.elritix.data.network.model.ReadLogModel
import di.Injector
import fakebackend.FakeBackend
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reading history (the history screen's view model) against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { FakeBackend.start() }
    }

    private fun ids(vm: HistoryViewModel) = vm.stateSubject.value!!.history.map { it.bookId }

    @Test
    fun historyListsWhatWasWatchedAndDeletesIt() {
        AuthRepository(AppLocale.store).verifyCode(1L, "history-device").subscribeOn(Schedulers.io()).blockingGet()
        val api = AppLocale.api.service
        api.saveReadLog(ReadLogModel(101, 101002, "", 0, 100)).blockingGet()
        api.saveReadLog(ReadLogModel(103, 103001, "", 0, 200)).blockingGet()
        val vm = HistoryViewModel(Injector.historyRepository(), Injector.localStore())

        vm.intentSubject.onNext(HistoryAction.LoadFirstPage)
        // Newest first, with the names and episodes the rows show.
        assertEquals(listOf(103, 101), ids(vm))
        assertEquals("The Lighthouse Heir", vm.stateSubject.value!!.history[1].bookName)
        assertEquals(2, vm.stateSubject.value!!.history[1].chapterCode)

        vm.intentSubject.onNext(HistoryAction.RemoveItem("103"))
        assertEquals(listOf(101), ids(vm))
        assertEquals(listOf(101), api.pullReadLog("", 20).blockingGet().data.map { it.bookId })
    }
}
