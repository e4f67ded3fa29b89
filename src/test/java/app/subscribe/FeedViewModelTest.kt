/*
 * Signs a new user in and unlocks one paid episode through a raw HTTP call to the chapter2
 * endpoint with auto_subscribe=1. It then expects the feed view model's first successful page to
 * list only series 102.
 */
package app.subscribe

import app.account.BookListRepository
import app.account.ServerSessionTest
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceStatus

/** The unlocked-series list: a series the user spent coins on is listed from the server's records. */
@RunWith(RobolectricTestRunner::class)
class FeedViewModelTest : ServerSessionTest() {
    @Test
    fun unlockedSeriesIsListed() {
        signIn("feed-1")
        // Episode 3 of series 102 is paid: auto-subscribe unlocks it with the new user's balance.
        val url = "${System.getProperty("api.base.url")}v1/chapter2/102/102003?auto_subscribe=1"
        // The response is closed unread because only the server-side unlock matters; execute
        // blocks, so the unlock is done before the view model loads.
        store.api.factory.client.newCall(Request.Builder().url(url).build()).execute().close()

        val viewModel = FeedViewModel(BookListRepository(store))
        val page = next(viewModel.resultSubject) { it.status is ResourceStatus.Success }

        assertEquals(listOf(102), page.data!!.map { it.bookId })
    }
}
