/*
 * Applies CallbackDispatcher to a one-entry page of read log, blocks on the Single it returns, and
 * checks that the Loaded action carries the server's name and latest episode for the book, not the
 * entry's own values.
 */
package app.callbacks2

import app.model.Pagination
import app.model.ReadLogItem
import com.lorsania.app.fragments.history.HistoryAction2
import com.lorsania.app.fragments.history.HistoryViewModel
import component.ApiComponent
import data.HistoryRepository
import di.Injector
import fakebackend.ServerTest
import io.reactivex.Single
import network.ApiFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest : ServerTest() {
    /** A history page's entries take their books' current names and latest episodes from the server. */
    @Test
    fun historyPageTakesItsBooksFromTheServer() {
        val viewModel = HistoryViewModel(HistoryRepository(ApiComponent(ApiFactory())), Injector.localStore())
        // The entry's name is "old", so the asserted name can only come from the server.
        val entry = ReadLogItem(101, "old", 1, "c", 1, 0, 0, "", null, "0", 0, "", false)
        // apply's result is cast to Single, and blockingGet waits on the test thread for the
        // server call.
        val loaded = (CallbackDispatcher(viewModel, 2).apply(Pagination(listOf(entry), 1, null, null)) as Single<*>)
            .blockingGet() as HistoryAction2.Loaded
        assertEquals("The Lighthouse Heir", loaded.history[0].bookName)
        assertEquals("Episode 8", loaded.history[0].lastChapterTitle)
    }
}
