/*
 * Shows the feedback type labels as a single-choice list. The label at selectedPosition gets the
 * accent text colour and a highlight background, and every other label is grey on white.
 */
package group.video.common.ui.feedback.submit

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorsania.app.R

class SubmitFeedBackLableAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.submit_feedback_item_labels, ArrayList()) {

    /**
     * Changing this does not redraw rows by itself; rows pick up the new value only when they are
     * bound again.
     */
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: String) {

        // Comparing with bindingAdapterPosition decides, row by row, whether this label is the
        // selected one; for example, position 0 is highlighted by default.
        helper.setText(R.id.submit_feedback_label_name, item)
            .setTextColor(
                R.id.submit_feedback_label_name,
                if (selectedPosition == helper.bindingAdapterPosition) ContextCompat.getColor(mContext, R.color.colorAccent) else ContextCompat.getColor(mContext, R.color.color_A3A1A6)
            )
            .setBackgroundRes(
                R.id.submit_feedback_label_name,
                if (selectedPosition == helper.bindingAdapterPosition) R.drawable.bg_feed_back_item_type else R.color.white
            )
    }

}
