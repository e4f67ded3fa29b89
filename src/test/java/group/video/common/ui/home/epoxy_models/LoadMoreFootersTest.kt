/*
 * Renders three Epoxy models through a SimpleEpoxyController into a two-column staggered grid: a
 * title row, the ended load-more footer and the failed load-more footer. The grid is measured and
 * laid out at 1080 by 1920, then each row's text is checked along with whether it spans both
 * columns. A second test checks that resetting the title model clears its text.
 */
package group.video.common.ui.home.epoxy_models

import android.app.Application
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The feed tail: a "you may also like" title row, then the footers: "no more" at the end of a feed spans the whole staggered grid; a failed page says so. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadMoreFootersTest {
    @Test
    fun titleAndFootersShowTheirTextsAndTheEndedOneSpansTheGrid() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Two columns, so only a full-span row takes the whole width.
        val list = RecyclerView(activity).apply { layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) }
        activity.setContentView(list)
        val controller = SimpleEpoxyController()
        list.adapter = controller.adapter
        // Each generated model is given its fixed id before it reaches the controller, because
        // Epoxy needs an id on every model.
        val ended: EpoxyModel<*> = LoadMoreEndedItem_().withLoadMoreEndedId() as EpoxyModel<*>
        val failed: EpoxyModel<*> = LoadMoreFailedItem_().withLoadMoreFailedId() as EpoxyModel<*>
        val title: EpoxyModel<*> = TitleLikeItem_().withMoreBooksId().title("You may also like") as EpoxyModel<*>
        // The order given here sets the child indices read below: title at 0, ended at 1, failed
        // at 2.
        controller.setModels(listOf(title, ended, failed))
        // Measure and layout are forced so the rows exist as children when they are read right
        // after.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)

        assertEquals("You may also like", list.getChildAt(0).findViewById<TextView>(R.id.store_item_title_name)!!.text.toString())
        val endedRow = list.getChildAt(1)
        assertEquals(activity.getString(R.string.no_more_books), endedRow.findViewById<TextView>(R.id.no_more_content)!!.text)
        // The ended footer spans both columns, while the failed footer below is checked to stay in
        // one.
        assertTrue((endedRow.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan)
        val failedRow = list.getChildAt(2)
        assertEquals(activity.getString(R.string.loading_more_failed), failedRow.findViewById<TextView>(R.id.load_failed_content)!!.text)
        assertFalse((failedRow.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan)
    }

    @Test
    fun resetLeavesTheTitleRowBlank() {
        val title = TitleLikeItem_().title("You may also like") as TitleLikeItem_
        // reset() must clear the title the test set.
        title.reset()
        assertEquals("", title.title)
    }
}
