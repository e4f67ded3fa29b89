/*
 * Epoxy model for one reward mission row: bind writes the task name and formatted rewardValue,
 * sets the button's text and enabled state from statusCode, and routes button taps to onClick with
 * the bound mission.
 */
package app.rewards.ui

import android.view.View
import android.view.ViewParent
import app.binding.RewardItemMissionBinding
import app.model.BenefitItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorsania.app.R

abstract class MissionItemModel : EpoxyModelWithHolder<MissionItemModel.MissionHolder>() {
    @EpoxyAttribute
    lateinit var mission: BenefitItem

    /**
     * Optional; while null, taps on the button do nothing.
     */
    @EpoxyAttribute
    var onClick: ((BenefitItem) -> Unit)? = null

    override fun createNewHolder(parent: ViewParent): MissionHolder {
        return MissionHolder()
    }

    override fun bind(holder: MissionHolder) {
        val binding = holder.mBinding
        binding.missionTitle.text = mission.taskName
        binding.missionValue.text = binding.root.context.getString(R.string.reward_mission_item_value, mission.rewardValue)
        // Only already_received disables the button; receive and any other code, unknown ones
        // included, leave it enabled, with just the text differing.
        when(mission.statusCode) {
            "already_received" -> {
                binding.missionButton.text = binding.root.context.getString(R.string.reward_mission_button_received)
                binding.missionButton.isEnabled = false
            }

            "receive" -> {
                binding.missionButton.text = binding.root.context.getString(R.string.reward_mission_button_receive)
                binding.missionButton.isEnabled = true
            }

            else -> {
                binding.missionButton.text = binding.root.context.getString(R.string.reward_mission_button_desc)
                binding.missionButton.isEnabled = true
            }
        }
        // Set again on every bind, so the lambda reads this model's mission rather than one from
        // an item the recycled view showed earlier.
        binding.missionButton.setOnClickListener { onClick?.invoke(mission) }
    }

    inner class MissionHolder : EpoxyHolder() {
        lateinit var mBinding: RewardItemMissionBinding

        override fun bindView(itemView: View) {
            mBinding = RewardItemMissionBinding.bind(itemView)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_mission
    }
}
