/*
 * Binds one PremiumDetail row of view type 2 into the item_premium_book layout for a multi-type
 * adapter. convert fills the title, the deadline and grant dates (converted from seconds to
 * milliseconds before formatting) and a "+coin" amount. It then picks a badge from remain and
 * status, and derives a single active flag. That flag chooses the text colours, the unit icon, the
 * row background and whether the dedicated button is visible. The button is registered through
 * addOnClickListener, so its clicks reach the adapter's child-click listener rather than a
 * listener set here.
 */
package app.premium

import app.util.DateFormatter
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.model.PremiumDetail
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.lorsania.app.R

class PremiumBookProvider : BaseItemProvider<PremiumDetail, BaseViewHolder>() {

    /**
     * Must differ from every other provider in the same adapter; PremiumVoucherProvider uses 1.
     */
    override fun viewType(): Int {
        return 2
    }

    override fun layout(): Int {
        return R.layout.item_premium_book
    }

    override fun convert(helper: BaseViewHolder, data: PremiumDetail, position: Int) {
        // endTime and createTime are multiplied by 1000L, so the product is a Long and a seconds
        // value such as 1,700,000,000 cannot overflow Int range.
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

        // Badge rules: remain > 0 with status 1 shows valid; remain > 0 with any other status
        // shows invalid; remain <= 0 shows used, whatever the status. For example, remain 0 and
        // status 1 gives "used".
        if (data.remain > 0) {
            if (data.status == 1) {
                helper.setText(R.id.item_premium_type, mContext.getString(R.string.premium_valid))
                    .setBackgroundRes(R.id.item_premium_type, R.drawable.img_premium_underway)
            } else {
                helper.setText(
                    R.id.item_premium_type,
                    mContext.getString(R.string.premium_invalid)
                )
                    .setBackgroundRes(R.id.item_premium_type, R.drawable.img_premium_expired)
            }
        } else {
            helper.setText(R.id.item_premium_type, mContext.getString(R.string.premium_used))
                .setBackgroundRes(R.id.item_premium_type, R.drawable.img_premium_expired)
        }
        // True only in the "valid" badge case; every colour, icon, background and visibility
        // choice below depends on it.
        val status = data.remain > 0 && data.status == 1
        helper.setTextColor(
            R.id.item_premium_title,
            if (status) {
                // Active rows get dark title and amount text, and inactive rows get grey text.
                Color.parseColor("#22162E")
            } else {
                Color.parseColor("#C9C9CC")
            }
        )
            .setTextColor(
                R.id.item_premium_num,
                if (status) {
                    Color.parseColor("#22162E")
                } else {
                    Color.parseColor("#C9C9CC")
                }
            )
            .setTextColor(
                R.id.item_premium_create_time,
                if (status) {
                    Color.parseColor("#A3A1A6")
                } else {
                    Color.parseColor("#C9C9CC")
                }
            )
            .setTextColor(
                R.id.item_premium_period,
                if (status) {
                    Color.parseColor("#A3A1A6")
                } else {
                    Color.parseColor("#C9C9CC")
                }
            ).setTextColor(
                R.id.tv_dedicated_premium_desc,
                ContextCompat.getColor(mContext, com.lorsania.app.R.color.white)
            )
            .setImageResource(
                R.id.item_premium_unit,
                if (status) R.drawable.ic_mine_gems else R.drawable.ic_mine_gems_invalid
            )
            .setText(R.id.tv_dedicated_premium_desc, data.desc)
            .setText(R.id.btn_dedicated_premium, data.buttonText)
            .setVisible(R.id.btn_dedicated_premium, status)
            .addOnClickListener(R.id.btn_dedicated_premium)
            .apply {
                // The row background is set on every bind, so a recycled view never keeps the
                // previous row's state.
                itemView.setBackgroundResource(if (status) R.drawable.bg_premium_valid else R.drawable.bg_premium_invalid)
            }
    }
}
