/*
 * Binds a book row model to a real BookListItem view inside a Robolectric activity and drives its
 * visibility callbacks, checking which of them reach the two listeners. The model is configured by
 * chained setters and reports state changes only between bind and unbind. Recorded strings carry
 * the sensor data's bookId for partial events and its indexInPage for full ones.
 */
package app.home.models

import android.app.Application
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.home.ItemSensorData
import app.model.Book
import app.model.StoreRecommend
import group.video.common.ui.home.epoxy_models.BookListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Feed exposure tracking: a bound book row reports full (state 4/3) and partial (5/6) impressions with its sensor data. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookListItemModelTest {
    private val book = Book(7, 0, 0, "Night Road", "", "", "", "", "", 0L, 12, 0, 12, "", 0, 0, "", "", false, 0, 0, "", "",
        null, 0L, false, 0f, "", 0L, "", 0, "", "", "")
    private val recommend = StoreRecommend("Hot", "", listOf(book), null, 102, 0, 3, null, null, null, "", "", 0, 0, null, null, null)

    @Test
    fun visibilityStatesReachTheListenersUntilUnbound() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        // bookId "7" and indexInPage 1 are the values that the expected strings echo back.
        val sensor = ItemSensorData("7", 0, 1, recommendId = "3")
        val model = BookListItemModel().setBook(book).setRecommend(recommend).setSensorData(sensor).setRealPos(0)
            .setVisibleChangeListener { v: Boolean, s: ItemSensorData -> events += "partial $v ${s.bookId}" }
            .setFullVisibleChangeListener { v: Boolean, s: ItemSensorData -> events += "full $v ${s.indexInPage}" } as BookListItemModel
        // buildView inflates into a throwaway FrameLayout parent, and the cast pins the view type
        // that bind expects.
        val view = model.buildView(FrameLayout(activity)) as BookListItem
        model.bind(view)
        // States 4 and 3 give the full true/false pair, 5 and 6 give the partial pair, and 0 adds
        // nothing, so five states yield four events.
        for (state in listOf(4, 3, 5, 6, 0)) model.onVisibilityStateChanged(state, view)
        model.unbind(view)
        // This state arrives after unbind, so the expected list must still hold only four entries.
        model.onVisibilityStateChanged(4, view)
        assertEquals(listOf("full true 1", "full false 1", "partial true 7", "partial false 7"), events)
    }
}
