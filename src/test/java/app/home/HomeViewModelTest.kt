package app.home

import app.account.ChannelRepository
import app.account.ContentRepository
import app.account.ServerSessionTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import resource.ResourceStatus
import java.util.concurrent.TimeUnit

/** The discover tab's model: the server's home blocks reach the feed's subject as a Success. */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest : ServerSessionTest() {
    @Test
    fun feedReceivesTheServersBlocks() {
        signIn("home-vm")
        val vm = HomeViewModel(ChannelRepository(store), ContentRepository(store), 0)
        val loaded = vm.booksSubject.filter { it.status == ResourceStatus.Success }
            .timeout(10, TimeUnit.SECONDS).blockingFirst()
        assertEquals(listOf("hot", "new", "lottery"), loaded.data!!.map { it.name })
    }
}
