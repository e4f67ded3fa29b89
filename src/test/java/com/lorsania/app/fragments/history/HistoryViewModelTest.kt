package com.lorsania.app.fragments.history

import app.account.ServerSessionTest
import component.ApiComponent
import data.HistoryRepository
import data.LocalStore
import di.Injector
import network.ApiFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reading history's paging, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class HistoryViewModelTest : ServerSessionTest() {
    /** A page that fails (here: no one signed in) leaves the retry footer, not an endless loading one. */
    @Test
    fun aFailedPageShowsTheRetryFooter() {
        val viewModel = HistoryViewModel(HistoryRepository(ApiComponent(ApiFactory())), Injector.localStore())
        viewModel.refresh()
        assertEquals(2, viewModel.stateSubject.value!!.loadMoreState)
    }

    /** A pull whose page is the same as before still ends: the screen is told refreshing, then not. */
    @Test
    fun aPullWithAnUnchangedPageStopsRefreshing() {
        signIn("history-pull")
        val viewModel = HistoryViewModel(HistoryRepository(store.remote), Injector.localStore())
        viewModel.intentSubject.onNext(HistoryAction.LoadFirstPage)
        val states = viewModel.state.test()
        viewModel.intentSubject.onNext(HistoryAction.RefreshPage)
        assertEquals(listOf(true, false), states.values().drop(1).map { it.refreshing })
    }

    /** A removal that fails (no one signed in) leaves the history working: a later page load still lands. */
    @Test
    fun aFailedRemovalKeepsTheHistoryWorking() {
        val viewModel = HistoryViewModel(HistoryRepository(ApiComponent(ApiFactory())), LocalStore(ApiComponent(ApiFactory())))
        viewModel.intentSubject.onNext(HistoryAction.RemoveItem("101"))
        viewModel.refresh()
        assertEquals(2, viewModel.stateSubject.value!!.loadMoreState)
    }
}
