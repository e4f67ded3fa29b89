/*
 * Binds each feedback entry into a list row: nickname, formatted time, content, status number, a
 * tip whose visibility follows the liked flag, a circular avatar and up to four attached images.
 * Taps on the four image views are not handled here; convert registers them as child clicks, so
 * the owner of the adapter decides what they open. Stable row ids come from each item's id.
 */
package group.video.common.ui.feedback.user

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorsania.app.R
import com.bumptech.glide.RequestManager as GlideRequests
import imageoptions.ImageOptions
import imageloader.ImageLoader
import app.model.FeedItem
import com.bumptech.glide.request.RequestOptions as ImageRequestOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UserFeedBackAdapter :
    BaseQuickAdapter<FeedItem?, BaseViewHolder>(R.layout.item_user_feed_back) {
    /**
     * Returns the item's id as a Long, falling back to 0 when the item or its id is null, so all
     * such rows share id 0.
     */
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        return item?.id?.toLong() ?: 0
    }

    /**
     * Makes the view visible before loading, because convert hides all four image slots on every
     * bind and only the slots that get a URL are shown again.
     */
    private fun loadImage(imageView: AppCompatImageView,url: String) {
        imageView.visibility = View.VISIBLE
        (Glide.with(imageView) as GlideRequests).load(url).apply(ImageOptions.defaultOptions()).into(imageView)
    }

    override fun convert(holder: BaseViewHolder, item: FeedItem?) {
        // A null item throws here. The timestamp is multiplied by 1000 to get milliseconds, so a
        // value of 60 becomes 60000 ms after the epoch before formatting.
        val data = item!!

        // feedTimestamp is in seconds
        val date = SimpleDateFormat(
            mContext.getString(R.string.datetime_format_seconds),
            Locale.getDefault()
        ).format(Date(data.feedTimestamp * 1000L))

        // All four image slots are reset to invisible, keeping their space, before any are filled,
        // so a recycled row never shows images from a previous item. In this holder setGone takes
        // a visible flag, so the tip shows only when liked is true.
        holder.setText(R.id.user_feed_nick, data.userNick)
            .setText(R.id.user_feed_time,date)
            .setText(R.id.user_feed_content,data.feedContent)
            .setText(R.id.user_feed_back_num,data.feedStatus.toString())
            .setVisible(R.id.user_feed_img_one,false)
            .setVisible(R.id.user_feed_img_two,false)
            .setVisible(R.id.user_feed_img_three,false)
            .setVisible(R.id.user_feed_img_four,false)
            .setGone(R.id.user_feed_tips, data.liked)
            .addOnClickListener(R.id.user_feed_img_one)
            .addOnClickListener(R.id.user_feed_img_two)
            .addOnClickListener(R.id.user_feed_img_three)
            .addOnClickListener(R.id.user_feed_img_four)

        // The span colours characters from index 2 up to but not including the last one; for a
        // 10-character string that is indices 2 through 8, leaving the first two characters and
        // the final one in the default colour.
        val builder = SpannableString(mContext.getString(R.string.tips_new_feed_back))
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor("#CE0000")),
            2,
            builder.length-1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        holder.setText(R.id.user_feed_tips, builder)

        // Placeholder and error both use the default user image, and the avatar is cropped to a
        // circle.
        ImageLoader.with(mContext)
            .load(data.userAvatar)
            .apply(
                ImageRequestOptions()
                    .placeholder(R.drawable.img_user)
                    .error(R.drawable.img_user)
                    .centerCrop()
                    .circleCrop()
            )
            .into(holder.getView<ImageView>(R.id.user_feed_avatar))

        val images = data.feedImages
        // A null or empty image list collapses the whole image group; otherwise the group is
        // shown.
        if (images.isNullOrEmpty()) {
            holder.setGone(R.id.img_group, false)
        } else {
            holder.setGone(R.id.img_group, true)
            // Only the first four URLs are loaded; from index 4 on the when has no branch, so a
            // list of six shows four images.
            images.forEachIndexed { index, image ->
                when (index) {
                    0 -> loadImage(holder.getView(R.id.user_feed_img_one),image)
                    1 -> loadImage(holder.getView(R.id.user_feed_img_two),image)
                    2 -> loadImage(holder.getView(R.id.user_feed_img_three),image)
                    3 -> loadImage(holder.getView(R.id.user_feed_img_four),image)
                }
            }
        }
    }

}
