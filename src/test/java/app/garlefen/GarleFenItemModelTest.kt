/*
 * Builds a GarleFenItemModel for one book with sensor data and creates its view inside an
 * activity-hosted FrameLayout. It runs bind and handlePostBind, then checks the book name and that
 * a click on the first child hands the book and its sensor data to the listener. The plain
 * Application from Config keeps the app's own application class out of the test.
 */
package app.garlefen

import android.app.Application
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.home.ItemSensorData
import app.model.Book
import com.lorsania.app.R
import group.video.common.ui.home.more.GarleFenListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A book cell of a block's "more" page: it shows the book and a tap hands the book to the page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GarleFenItemModelTest {
    /**
     * Only the id 7 and the name "Night Road" are asserted; the other fields are filled just to
     * satisfy the constructor.
     */
    private val book = Book(7, 0, 0, "Night Road", "", "", "", "", "", 0L, 12, 0, 12, "", 0, 0, "", "", false, 0, 0, "", "",
        null, 0L, false, 0f, "", 0L, "", 0, "", "", "")

    @Test
    fun cellShowsTheBookAndATapOpensIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val taps = mutableListOf<String>()
        // The chained result is cast back to GarleFenItemModel; the listener records the book id
        // and recommendId.
        val model = GarleFenItemModel().setBook(book).setSensorData(ItemSensorData("7", 2, 2, recommendId = "31"))
            .setListener { b: Book, s: ItemSensorData? -> taps += "${b.id} ${s?.recommendId}" } as GarleFenItemModel
        val view = model.buildView(FrameLayout(activity)) as GarleFenListItem
        model.bind(view)
        // Both bind steps run before the click, so the click handler is in place when it is
        // tapped.
        model.handlePostBind(view, 0)
        assertEquals("Night Road", view.findViewById<TextView>(R.id.home_item_book_name)!!.text.toString())
        view.getChildAt(0).performClick()
        // "7 31" is the book id followed by the recommendId from the sensor data.
        assertEquals(listOf("7 31"), taps)
    }
}
