/*
 * Builds ExchangeController's list in a real RecyclerView with a 12-column grid and checks which
 * plan card is selected and which plan the Buy button reports. Selection is read from each card's
 * cl_1 view. Buy taps are caught by a click listener that keeps the item given for position 11.
 * After each change the looper is idled and the list laid out again, so the posted model build and
 * the rebinding run before views are read.
 */
package group.video.common.ui.exchange

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.MemberPrivilege
import app.model.PrivilegeInfo
import app.model.User
import app.model.UserVIPInfoDetail
import app.model.UserVIPRecharge
import com.lorsania.app.R
import group.video.common.ui.exchange.epoxy_models.ExchangeSkuItem
import group.video.common.ui.home.model_helpers.EpoxyOnItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Prime page's plans: with no choice the last plan is selected and is what Buy opens the
 * payment sheet for; tapping another plan moves both.
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeControllerTest {
    /**
     * Only id, title and price vary. Every other field is blank, false or a fixed number.
     */
    private fun plan(id: String, price: String) =
        UserVIPRecharge(id, "Prime $id", "", "", "", false, false, "", "", price, "USD", 0, 30, "")

    @Test
    fun buyTakesTheSelectedPlanAndTheLastByDefault() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // spanCount must match the GridLayoutManager's 12 columns, so the controller's
        // spanSizeLookup sizes items against the same grid.
        val controller = ExchangeController().apply { spanCount = 12 }
        val bought = mutableListOf<Any?>()
        controller.setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
            override fun onClick(position: Int, item: Any?, tag: String?, sensorData: app.home.ItemSensorData?) {
                // The test treats clicks reported at position 11 as Buy taps and records their
                // items. Other clicks are ignored.
                if (position == 11) bought += item
            }
        })
        val list = RecyclerView(activity).apply {
            layoutManager = GridLayoutManager(activity, 12).apply { spanSizeLookup = controller.spanSizeLookup }
            adapter = controller.adapter
        }
        activity.setContentView(list)
        controller.setPrivilegeInfo(User(1, "guest", "", "", "", false, 0, 0, 0, 0, 50, 20, 0, false, false, 0, 0, 0))
        val plans = listOf(plan("m1", "4.99"), plan("m3", "12.99"), plan("y1", "39.99"))
        controller.setVipList(UserVIPInfoDetail(plans,
            PrivilegeInfo(emptyList(), 0, listOf(MemberPrivilege("No ads", "")), emptyList(), "", "0", "0"), false, 0))
        // Tall enough to lay out every row at once.
        fun lay() {
            shadowOf(Looper.getMainLooper()).idle()
            // A 20000 px tall exact spec lets every row fit at once, so no card or the Buy row is
            // left unbound.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 20000)
        }
        lay()

        fun cards() = (0 until list.childCount).map { list.getChildAt(it) }.filterIsInstance<ExchangeSkuItem>()
        // The first child that contains join_prime is the Buy row. first throws if it has not been
        // laid out.
        fun buy() = (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(R.id.join_prime) != null }
        // No plan has been chosen yet, so the last of the three, y1, is selected.
        assertEquals(listOf(false, false, true), cards().map { it.findViewById<View>(R.id.cl_1)!!.isSelected })
        buy().findViewById<View>(R.id.join_prime)!!.performClick()
        assertEquals("y1", (bought.last() as UserVIPRecharge).id)

        // Taps the first card's first child, which holds the m1 plan.
        cards()[0].getChildAt(0).performClick()
        // Selection changes rebuild the models, so they are laid out again before being read.
        lay()
        assertEquals(listOf(true, false, false), cards().map { it.findViewById<View>(R.id.cl_1)!!.isSelected })
        buy().findViewById<View>(R.id.join_prime)!!.performClick()
        assertEquals("m1", (bought.last() as UserVIPRecharge).id)
    }
}
