/*
 * Checks that a refresh of the library view model without a session ends in a failure state that
 * is no longer refreshing.
 */
package com.lorsania.app.fragments.library

import fakebackend.FakeBackend
import locator.AppLocale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceStatus

/** The library tab's view model against the replacement server (its jobs: app.home.HomeScreensTest). */
@RunWith(RobolectricTestRunner::class)
class LibraryViewModelTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() { FakeBackend.start() }
    }

    @Test
    fun failedLoadShowsTheServersError() {
        // No one is signed in on a fresh session token: the server refuses the shelf.
        AppLocale.api.setToken("")
        val vm = LibraryViewModel(AppLocale.comicApi())

        vm.intentSubject.onNext(LibraryIntent.RefreshIntent)

        // The state is read right after onNext without waiting, so this relies on the refresh
        // finishing synchronously.
        val state = vm.stateSubject.value!!.state
        assertTrue(state is ResourceStatus.Failure)
        // refreshing must be reset on failure as well, not only on success.
        assertEquals(false, vm.stateSubject.value!!.refreshing)
    }
}
