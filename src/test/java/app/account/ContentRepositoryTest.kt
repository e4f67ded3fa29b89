/*
 * Adds, lists and removes a shelf book, and fills the shelf to its limit to check the refusal
 * code.
 */
package app.account

import app.error.CodedException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library (bookshelf) through ContentRepository against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest : ServerSessionTest() {
    private val library = ContentRepository(store)

    @Test
    fun addListRemoveRoundTrip() {
        signIn("library-1")
        // fetchSuggestions puts book 102 on the shelf; fetchRankedBooks then lists it, and
        // fetchBooksByIds keeps only ids on the shelf.
        library.fetchSuggestions("102").blockingGet()
        assertEquals(listOf("102"), library.fetchRankedBooks(0, 20)!!.blockingGet()!!.map { it!!.id })
        assertEquals(listOf("102"), library.fetchBooksByIds(listOf("101", "102")).blockingGet())

        // fetchSearchResult takes it off again, leaving the first page empty.
        library.fetchSearchResult("102")!!.blockingGet()
        assertEquals(0, library.fetchRankedBooks(0, 20)!!.blockingGet()!!.size)
    }

    @Test
    fun aFullShelfRefusesTheNextBookWithTheShelfFullCode() {
        signIn("library-2")
        // Builds 100 entries with tids 5001 to 5100 and orders 1 to 100.
        val hundred = (1..100).joinToString(",") { """{"tid":"${5000 + it}","order":$it,"top":0}""" }
        // Fills the shelf directly through the API service, without the repository.
        store.api.service.syncBookshelf("""{"is_first_push":true,"mode":2,"list":[$hundred]}""".toRequestBody("application/json".toMediaType())).blockingGet()

        // ignoreElement().blockingGet() returns the error instead of throwing, so its code can be
        // checked: -3 for the 101st book.
        val error = library.fetchSuggestions("101").ignoreElement().blockingGet()
        assertEquals(-3, (error as CodedException).code)
    }
}
