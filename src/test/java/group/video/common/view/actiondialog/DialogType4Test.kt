/*
 * Shows DialogType4 for one action holding a single book and checks that the first list row shows
 * the book's name. The plain Application in Config makes Robolectric use it instead of the
 * manifest's Application class.
 */
package group.video.common.view.actiondialog

import action.ActionDetail
import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.model.Book
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The book-list popup shows each of the action's books. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DialogType4Test {
    @Test
    fun showsABookThatHasNoCover() {
        // Only the id, the title and a few counts are set, and every other string is empty, so the
        // row has to bind with no cover image.
        val book = Book(7, 0, 0, "Night Road", "", "", "", "", "", 0L, 12, 0, 12, "", 0, 0, "", "", false, 0, 0, "", "",
            null, 0L, false, 0f, "", 0L, "", 0, "", "", "")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = DialogType4().apply {
            // setActionDetail is called before showNow, so the dialog already holds the action
            // when its view is built.
            setActionDetail(ActionDetail(1, "Picks", "", "", "", "", 4, 1, 0L, 0L, 0L, FloatArray(0), FloatArray(0),
                listOf(book), "", "", "", "", "", ""))
        }
        dialog.showNow(activity.supportFragmentManager, "action")
        // Idling lets the dialog's list lay out its first row before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val row = dialog.mBinding.dialogType4List.getChildAt(0)
        assertEquals("Night Road", row.findViewById<TextView>(R.id.dialog_item_book_name)!!.text.toString())
    }
}
