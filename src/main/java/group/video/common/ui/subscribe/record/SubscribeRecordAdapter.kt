/*
 * Binds each CostBook to one item_subscribe_record row, showing the cover image, the book name,
 * the cost time and the coins spent. The detail button is shown only for purchases that are not
 * whole-book subscriptions.
 */
package group.video.common.ui.subscribe.record

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorsania.app.R
import imageoptions.ImageOptions
import imageloader.ImageLoader
import com.bumptech.glide.request.RequestOptions as LoadOptions
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import app.model.CostBook

class SubscribeRecordAdapter : BaseQuickAdapter<CostBook, BaseViewHolder>(R.layout.item_subscribe_record, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: CostBook) {
        val img = helper.getView<ImageView>(R.id.item_subscribe_record_cover)
        // A missing cover or missing vert URL becomes an empty string. The image is
        // center-cropped, place_holder_cover shows while loading and default_cover shows if the
        // load fails, with a cross-fade between them.
        ImageLoader.with(mContext)
                .load(item.bookCover?.vert ?: "")
                .apply(LoadOptions().centerCrop())
                .apply(LoadOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
                .transition(ImageOptions.crossFade())
                .into(img)
        // setGone with false hides the detail button for whole-book subscriptions; with true it
        // shows the button for other purchases.
        if (item.entireSubscription) {
            helper.setGone(R.id.item_subscribe_record_detail, false)
        } else {
            helper.setGone(R.id.item_subscribe_record_detail, true)
        }
        // costTime is in seconds
        helper.setText(R.id.item_subscribe_record_title, item.bookName)
                .addOnClickListener(R.id.item_subscribe_record_detail)
                .setText(R.id.item_subscribe_record_time, SimpleDateFormat(mContext.getString(R.string.datetime_format_seconds), Locale.getDefault()).format(Date(item.costTime * 1000L)))
                .setText(R.id.item_subscribe_record_count, "${item.coin + item.premium} ${mContext.getString(R.string.account_center_header_coins)}")
    }

}
