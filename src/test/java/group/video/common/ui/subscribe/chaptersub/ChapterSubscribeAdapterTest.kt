/*
 * Binds two unlock records to ChapterSubscribeAdapter in a RecyclerView and checks each row's
 * title, the amount text and which rows show the detail button. It also checks the position
 * reported when that button is clicked.
 */
package group.video.common.ui.subscribe.chaptersub

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.CostDetail
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Chapter unlock rows: coin plus premium as the amount; the detail button only on batch rows. */
@RunWith(RobolectricTestRunner::class)
class ChapterSubscribeAdapterTest {
    @Test
    fun rowsShowAmountAndDetailOnlyForBatch() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = ChapterSubscribeAdapter()
        adapter.bindToRecyclerView(list)
        // In the first record the 30 and 20 arguments sum to the 50 Coins shown. Only the second
        // record has its last flag true, and only that row is expected to show the detail button.
        adapter.setNewData(mutableListOf(
            CostDetail(1, 7, 70, 30, 20, 1_700_000_000, 0, "Episode 1", false),
            CostDetail(2, 7, 0, 90, 0, 1_700_000_000, 10, "Episodes 2-4", true)))
        var detail = -1
        // The detail button reports through the child-click listener; -1 remains if it never
        // fires.
        adapter.setOnItemChildClickListener { _, _, position -> detail = position }
        shadowOf(Looper.getMainLooper()).idle()

        val first = list.getChildAt(0)
        assertEquals("Episode 1", first.findViewById<TextView>(R.id.item_chapter_record_title)!!.text)
        assertEquals("50 Coins", first.findViewById<TextView>(R.id.item_chapter_record_count)!!.text)
        assertEquals(View.GONE, first.findViewById<View>(R.id.item_chapter_record_detail)!!.visibility)
        val batch = list.getChildAt(1).findViewById<View>(R.id.item_chapter_record_detail)!!
        assertEquals(View.VISIBLE, batch.visibility)
        // Clicking the batch row's detail button is expected to report position 1.
        batch.performClick()
        assertEquals(1, detail)
    }
}
