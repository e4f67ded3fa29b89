/*
 * Epoxy model for one check-in day cell: bind fills a CheckinItemBinding with the day count text
 * and the item's finalPremium, then picks one of three colour schemes from the item's status and
 * selected flag. Epoxy creates the holder, binds its view from item_checkin, then calls bind.
 */
package app.rewards.ui

import android.graphics.Color
import android.view.View
import android.view.ViewParent
import app.binding.CheckinItemBinding
import app.model.WelfareSignItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorsania.app.R

abstract class CheckInItemModel : EpoxyModelWithHolder<CheckInItemModel.CheckInHolder>() {
    /**
     * Required before bind, which reads status, selected and finalPremium from it.
     */
    @EpoxyAttribute
    lateinit var item: WelfareSignItem

    /**
     * Passed as the format argument to check_in_days; stays 0 when never set.
     */
    @EpoxyAttribute
    var checkInDays: Int = 0

    override fun createNewHolder(parent: ViewParent): CheckInHolder {
        return CheckInHolder()
    }

    override fun bind(holder: CheckInHolder) {
        holder.mBinding.checkinItemDays.text = holder.mBinding.root.context.getString(R.string.check_in_days, checkInDays)
        holder.mBinding.checkinItemRewardValue.text = item.finalPremium.toString()
        // Signed wins over selected: a signed item that is also selected still gets the grey
        // scheme.
        if (item.status == "signed") {
            holder.mBinding.checkinItemContainer.setBackgroundColor(Color.parseColor("#CFCFCF"))
            holder.mBinding.checkinItemDays.setTextColor(Color.parseColor("#9B9B9B"))
            holder.mBinding.checkinItemRewardValue.setTextColor(Color.WHITE)
            holder.mBinding.checkinItemRewardValue.setBackgroundColor(Color.parseColor("#E1E1E1"))
            holder.mBinding.checkinItemImage.setImageResource(R.drawable.ic_reward_checkin_checked)
        } else {
            // Selected but unsigned cells get the orange fill with white day text.
            if (item.selected) {
                holder.mBinding.checkinItemContainer.setBackgroundColor(Color.parseColor("#FF8800"))
                holder.mBinding.checkinItemDays.setTextColor(Color.WHITE)
                holder.mBinding.checkinItemRewardValue.setTextColor(Color.WHITE)
                holder.mBinding.checkinItemRewardValue.setBackgroundColor(Color.parseColor("#FFCF98"))
                holder.mBinding.checkinItemImage.setImageResource(R.drawable.ic_reward_checkin_normal)
            } else {
                // Every branch sets the same five properties, so a recycled view never keeps
                // colours or the icon from the item it showed before.
                holder.mBinding.checkinItemContainer.setBackgroundColor(Color.WHITE)
                holder.mBinding.checkinItemDays.setTextColor(Color.parseColor("#333333"))
                holder.mBinding.checkinItemRewardValue.setTextColor(Color.WHITE)
                holder.mBinding.checkinItemRewardValue.setBackgroundColor(Color.parseColor("#FFCF98"))
                holder.mBinding.checkinItemImage.setImageResource(R.drawable.ic_reward_checkin_normal)
            }
        }
    }

    inner class CheckInHolder : EpoxyHolder() {
        lateinit var mBinding: CheckinItemBinding

        override fun bindView(itemView: View) {
            mBinding = CheckinItemBinding.bind(itemView)
        }
    }

    override fun getDefaultLayout(): Int {
        return R.layout.item_checkin
    }
}
