/*
 * Gives DialogSixController an ActionDetail holding two books, then the ids of the books in the
 * library, and checks each built model's inLib flag.
 */
package group.video.common.view.actiondialog

import action.ActionDetail
import android.app.Application
import android.os.Looper
import app.dialog.DialogSixItemModel
import app.model.Book
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The type-6 popup's book list marks the books the user already has. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogSixControllerTest {
    /**
     * Builds a Book that varies only in its id and title; the other arguments are fixed.
     */
    private fun book(id: Int) = Book(id, 0, 0, "Book $id", "", "", "", "", "", 0L, 12, 0, 12, "", 0, 0, "", "", false, 0, 0, "", "",
        null, 0L, false, 0f, "", 0L, "", 0, "", "", "")

    @Test
    fun aBookInTheLibraryIsMarkedAsSuch() {
        val controller = DialogSixController()
        controller.setData(ActionDetail(1, "Picks", "", "", "", "", 6, 1, 0L, 0L, 0L, FloatArray(0), FloatArray(0),
            listOf(book(7), book(8)), "", "", "", "", "", ""))
        // Only book 7 is in the library, so the models should read true and then false.
        controller.setBookIds(listOf(7))
        // Idling lets any model build queued on the main looper finish before copyOfModels is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, false), controller.adapter.copyOfModels.map { (it as DialogSixItemModel).inLib })
    }
}
