package com.lorsania.app.fragments.library

import app.account.AuthRepository
import com.elritix.data.network.model.ReadLogModel
import fakebackend.FakeBackend
import io.reactivex.schedulers.Schedulers
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceStatus

/** The library tab's view model against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class LibraryViewModelTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { FakeBackend.start() }
    }

    private val api get() = AppLocale.api.service

    @Test
    fun addedBookIsListedAndRemovingDropsIt() {
        AuthRepository(AppLocale.store).verifyCode(1L, "library-device").subscribeOn(Schedulers.io()).blockingGet()
        api.saveBookshelf("102", 1, 0, 1L, 0f, "").blockingGet()
        api.saveReadLog(ReadLogModel(101, 101001, "", 0, 100)).blockingGet()
        val vm = LibraryViewModel(AppLocale.comicApi())

        vm.intentSubject.onNext(LibraryIntent.RefreshIntent)
        val loaded = vm.stateSubject.value!!
        assertEquals(ResourceStatus.Success, loaded.state)
        assertEquals(listOf("102"), loaded.library.map { it.id })
        assertEquals(listOf(101), loaded.history.map { it.bookId })

        vm.intentSubject.onNext(LibraryIntent.RemoveBookIntent("102"))
        assertTrue(vm.stateSubject.value!!.library.isEmpty())
        assertTrue(api.getBookshelfList(20, 0).blockingGet()["list"]!!.isEmpty())
    }

    @Test
    fun failedLoadShowsTheServersError() {
        // No one is signed in on a fresh session token: the server refuses the shelf.
        AppLocale.api.setToken("")
        val vm = LibraryViewModel(AppLocale.comicApi())

        vm.intentSubject.onNext(LibraryIntent.RefreshIntent)

        val state = vm.stateSubject.value!!.state
        assertTrue(state is ResourceStatus.Failure)
        assertEquals(false, vm.stateSubject.value!!.refreshing)
    }
}
