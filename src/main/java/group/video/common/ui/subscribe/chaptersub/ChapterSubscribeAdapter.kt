/*
 * Binds each CostDetail to one item_chapter_record row, showing the chapter title, the cost time,
 * the coins spent and a detail button that appears only for batch purchases.
 */
package group.video.common.ui.subscribe.chaptersub

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorsania.app.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import app.model.CostDetail

class ChapterSubscribeAdapter : BaseQuickAdapter<CostDetail, BaseViewHolder>(R.layout.item_chapter_record, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: CostDetail) {
        helper.setText(R.id.item_chapter_record_title, item.chapterTitle)
        // costTime is in seconds
        helper.setText(R.id.item_subscribe_unlocked_chapter_time, SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds), Locale.getDefault()).format(Date(item.costTime * 1000L)))
        // Shows the sum of both currencies with the coins label, e.g. coin 30 and premium 20 give
        // "50 " followed by that label.
        helper.setText(R.id.item_chapter_record_count, "${item.coin + item.premium} ${mContext.getString(R.string.account_center_header_coins)}")
        // setGone(id, visible) shows the detail button when batch is true and removes it from
        // layout otherwise; its click goes to the adapter's item-child click listener.
        helper.setGone(R.id.item_chapter_record_detail, item.batch)
                .addOnClickListener(R.id.item_chapter_record_detail)

    }
}
