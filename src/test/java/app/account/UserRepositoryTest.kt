/*
 * Checks batch message deletion and feedback submission through the repository, including the
 * server's error codes for a repeated delete and for blank feedback.
 */
package app.account

import app.error.CodedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message centre and feedback through UserRepositoryImpl against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest : ServerSessionTest() {
    private val repository = UserRepositoryImpl(store)

    @Test
    fun batchDeleteRemovesTheMessagesFromTheList() {
        signIn("messages-1")
        // fetchBookList(0, 0) lists the signed-in user's messages; three are seeded.
        val messages = repository.fetchBookList(0, 0)!!.blockingGet()!!.list
        assertEquals(3, messages.size)
        val gone = messages.take(2).map { it.id }

        // fetchBooksByIdList deletes the first two ids and answers code 0; only the third message
        // then remains.
        assertEquals(0, repository.fetchBooksByIdList(gone.toIntArray())!!.blockingGet()!!.code)
        assertEquals(listOf(messages[2].id), repository.fetchBookList(0, 0)!!.blockingGet()!!.list.map { it.id })
        // Deleting them again is the server's error, with its code.
        val error = repository.fetchBooksByIdList(gone.toIntArray())!!.ignoreElement().blockingGet()
        assertTrue((error as CodedException).code != 0)
    }

    @Test
    fun submittedFeedbackIsListedWithItsImage() {
        signIn("feedback-1")
        // searchBooks submits the feedback text, type 2 and one three-byte image.
        repository.searchBooks("Episode 3 stutters", 0, 2, listOf(byteArrayOf(1, 2, 3)))!!.blockingGet()

        // fetchComments(0) must hold exactly this one entry; single() fails on any other count.
        val mine = repository.fetchComments(0)!!.blockingGet()!!.single()!!
        assertEquals("Episode 3 stutters", mine.feedContent)
        assertEquals(2, mine.feedType)
        assertEquals(1, mine.feedImages.size)
        // Blank text with no images is refused with code 4003.
        val empty = repository.searchBooks(" ", 0, 2, emptyList<ByteArray>())!!.ignoreElement().blockingGet()
        assertEquals(4003, (empty as CodedException).code)
    }
}
