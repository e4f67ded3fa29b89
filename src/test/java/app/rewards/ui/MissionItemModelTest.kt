/*
 * Renders three MissionItemModel rows, one per status, through a SimpleEpoxyController. Each view
 * holder is created and bound by hand, without attaching the RecyclerView. The check covers the
 * bound button texts and enabled flags, the reward value label, and which clicks reach onClick.
 */
package app.rewards.ui

import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.BenefitItem
import com.airbnb.epoxy.SimpleEpoxyController
import com.lorsania.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rewards tab's mission row, bound by Epoxy: its button follows the mission's status. */
@RunWith(RobolectricTestRunner::class)
class MissionItemModelTest {
    private val clicked = mutableListOf<Int>()

    /**
     * Each row uses its status as the Epoxy id, so the three ids differ.
     */
    private fun row(status: String) = object : MissionItemModel() {}.apply {
        id(status)
        // Only status varies between rows. Id 7 feeds the click log and value 30 feeds the "+30"
        // label.
        mission = BenefitItem(7, "coins", 30, status, "Watch 3 episodes", "", "", 3, 1, "", "", "", 0, "", "", "app://video", 1)
        // The callback records the mission's id, so every click adds a 7.
        onClick = { clicked += it.id }
    }

    @Test
    fun buttonIsClaimedClaimOrGoByStatus() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        val controller = SimpleEpoxyController()
        val adapter = controller.adapter
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        controller.setModels(listOf(row("already_received"), row("receive"), row("unfinished")))
        // Idling the main looper lets the model build and adapter update finish before itemCount
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The unattached list serves only as the parent for inflating each holder.
        val rows = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(list, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }.itemView
        }

        val shown = (0 until 3).map { i ->
            val button = rows[i].findViewById<TextView>(R.id.reward_item_mission_button)!!
            // Only enabled buttons are clicked: the already_received row is disabled, and the
            // other two each add 7, giving [7, 7].
            if (button.isEnabled) button.performClick()
            button.text.toString() to button.isEnabled
        }
        // already_received, receive and unfinished map in order to Claimed, Claim and Go.
        assertEquals(listOf("Claimed" to false, "Claim" to true, "Go" to true), shown)
        assertEquals("+30", rows[0].findViewById<TextView>(R.id.reward_item_mission_value)!!.text.toString())
        assertEquals(listOf(7, 7), clicked)
    }
}
