/*
 * Checks that home blocks load from the server, that a second load inside the cache window answers
 * without it, and that shelf books are left out of guess-you-like.
 */
package app.account

import fakebackend.FakeBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home blocks through ChannelRepository: loaded from the replacement server, then cached for five minutes. */
@RunWith(RobolectricTestRunner::class)
class ChannelRepositoryTest : ServerSessionTest() {
    private val channels = ChannelRepository(store)

    @Test
    fun homeBlocksComeFromTheServerThenFromTheCacheWithinFiveMinutes() {
        signIn("home-1")
        // toList gathers every emission; the expected result is exactly one list of three block
        // names.
        val loaded = channels.fetchTagList(null, false, 0).toList().blockingGet()
        assertEquals(listOf(listOf("hot", "new", "lottery")), loaded.map { blocks -> blocks!!.map { it!!.name } })

        // With the server gone, a fresh cache still answers and the stream ends without a request.
        FakeBackend.stop()
        try {
            val cached = channels.fetchTagList(null, false, 0).toList().blockingGet()
            assertEquals(listOf(listOf("hot", "new", "lottery")), cached.map { blocks -> blocks!!.map { it!!.name } })
        } finally {
            // Restarted in finally so later tests in the class still have the server even if the
            // assertion fails.
            FakeBackend.start()
        }
    }

    @Test
    fun guessYouLikeOffersTheSectionsBooksThatAreNotOnTheShelf() {
        signIn("home-2")
        ContentRepository(store).fetchSuggestions("102").blockingGet()
        // With 102 put on the shelf by fetchSuggestions, only 101 is offered.
        assertEquals(listOf(101), channels.fetchTagBooks(0, 1, null, "")!!.blockingGet()!!.map { it!!.id })
    }
}
