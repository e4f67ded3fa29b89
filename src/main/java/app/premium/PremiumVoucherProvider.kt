/*
 * Binds one PremiumDetail row of view type 1 into the item_premium_vouchers layout, filling the
 * same title, dates and "+coin" text as the book provider. The badge adds an expiring-soon state
 * for active vouchers whose end time is less than 24 hours from the device clock. Text colours
 * follow the same active flag, computed as remain > 0 and status == 1. The unit icon is always
 * coins, and this layout sets no button and no row background.
 */
package app.premium

import app.util.DateFormatter
import android.graphics.Color
import app.model.PremiumDetail
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.lorsania.app.R
import java.util.concurrent.TimeUnit

class PremiumVoucherProvider : BaseItemProvider<PremiumDetail, BaseViewHolder>() {

    /**
     * Must differ from every other provider in the same adapter; PremiumBookProvider uses 2.
     */
    override fun viewType(): Int {
        return 1
    }

    override fun layout(): Int {
        return R.layout.item_premium_vouchers
    }

    override fun convert(helper: BaseViewHolder, data: PremiumDetail, position: Int) {
        helper.setText(R.id.item_premium_title, data.type)
            .setText(
                R.id.item_premium_period, String.format(
                    mContext.getString(R.string.premium_list_deadline_hint), DateFormatter.formatDate(
                        mContext,
                        data.endTime * 1000L
                    )
                )
            )
            .setText(
                R.id.item_premium_create_time, String.format(
                    mContext.getString(R.string.premium_list_giving_time_hint), DateFormatter.formatDate(
                        mContext,
                        data.createTime * 1000L
                    )
                )
            )
            .setText(R.id.item_premium_num, String.format("+%s", data.coin))

        // Decides only the text colours below; the badge branches test remain and status again on
        // their own.
        val status = data.remain > 0 && data.status == 1

        if (data.remain > 0) {
            if (data.status == 1) {
                // less than a day left until the end time
                if (data.endTime * 1000L - System.currentTimeMillis() < TimeUnit.HOURS.toMillis(
                        24L
                    )
                ) {
                    // Example: an end time 10 hours away gives 36,000,000 ms, which is below
                    // 86,400,000, so the badge shows "expiring soon". An end time already past
                    // gives a negative difference, so it also lands here while status is 1.
                    helper.setText(
                        R.id.item_premium_type, mContext.getString(
                            R.string.premium_expiring_soon
                        )
                    )
                        .setBackgroundRes(
                            R.id.item_premium_type, R.drawable.ic_img_premium_expiring_soon
                        )
                } else {
                    helper.setText(
                        R.id.item_premium_type,
                        mContext.getString(R.string.premium_valid)
                    )
                        .setBackgroundRes(R.id.item_premium_type, R.drawable.img_premium_underway)
                }
            } else {
                // The voucher still has remaining value, but its status is not 1.
                helper.setText(
                    R.id.item_premium_type,
                    mContext.getString(R.string.premium_invalid)
                )
                    .setBackgroundRes(R.id.item_premium_type, R.drawable.img_premium_expired)
            }
        } else {
            // With nothing remaining, the badge shows "used" even if status is 1.
            helper.setText(R.id.item_premium_type, mContext.getString(R.string.premium_used))
                .setBackgroundRes(R.id.item_premium_type, R.drawable.img_premium_expired)
        }

        // Active rows get dark title and amount text; every inactive case gets grey.
        helper.setTextColor(
            R.id.item_premium_title,
            if (status) {
                Color.parseColor("#22162E")
            } else {
                Color.parseColor("#C9C9CC")
            }
        )

        helper.setTextColor(
            R.id.item_premium_num,
            if (status) {
                Color.parseColor("#22162E")
            } else {
                Color.parseColor("#C9C9CC")
            }
        )

        // The date lines use a lighter grey when active and the same pale grey when inactive.
        helper.setTextColor(
            R.id.item_premium_create_time,
            if (status) {
                Color.parseColor("#A3A1A6")
            } else {
                Color.parseColor("#C9C9CC")
            }
        )
        helper.setTextColor(
            R.id.item_premium_period,
            if (status) {
                Color.parseColor("#A3A1A6")
            } else {
                Color.parseColor("#C9C9CC")
            }
        )
        // Unlike the book provider, this icon does not change with the active flag.
        helper.setImageResource(R.id.item_premium_unit, R.drawable.ic_mine_coins)
    }
}
