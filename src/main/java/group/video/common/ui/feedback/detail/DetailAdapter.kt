/*
 * Binds the three kinds of feedback-thread rows (the opening feedback, a reply and a user's
 * follow-up) into their own layouts. getDefItemViewType reads each row's itemType,
 * onCreateDefViewHolder turns it into one of three layouts, and convert fills that layout from the
 * matching ChatItem. Each branch sets text, formats a timestamp and shows or hides an image group.
 * It also registers the four image slots as child-click targets for the host, and loads up to four
 * images into them.
 */
package group.video.common.ui.feedback.detail

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.chat.ChatItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorsania.app.R
import imageloader.ImageLoader
import imageoptions.ImageOptions
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The list holds Any, but convert and getDefItemViewType both cast every element to ChatItem, so
 * only ChatItem values may be added.
 */
class DetailAdapter : BaseQuickAdapter<Any, BaseViewHolder>(ArrayList()) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Any element that is not a ChatItem fails here with a ClassCastException.
        when (val data = item as ChatItem) {
            is ChatItem.Header -> {
                // Timestamps are treated as seconds and multiplied by 1000 for SimpleDateFormat,
                // e.g. 1700000000 becomes 1700000000000 ms. feedType is a 1-based index into
                // use_feed_items: with a 3-entry array, 1 picks entry 0, while 0 or 4 fails the
                // range check and shows an empty string.
                with(data.feedback) {
                    helper.setText(R.id.feedback_detail_content, feedContent)
                        .setText(
                            R.id.feedback_detail_type,
                            mContext.resources.getStringArray(R.array.use_feed_items)
                                .takeIf { it.size > feedType - 1 && feedType - 1 >= 0 }
                                ?.get(feedType - 1).orEmpty()
                        )
                        .setText(R.id.feedback_detail_time, mContext.getString(R.string.datetime_format_seconds).let { SimpleDateFormat(it, Locale.getDefault()).format(feedTimestamp * 1000L) })
                        .setGone(R.id.feedback_detail_image_group, !feedImages.isNullOrEmpty())
                        .addOnClickListener(R.id.feedback_detail_image_1)
                        .addOnClickListener(R.id.feedback_detail_image_2)
                        .addOnClickListener(R.id.feedback_detail_image_3)
                        .addOnClickListener(R.id.feedback_detail_image_4)
                    // With no images the group flag is false and the loop is skipped, so the four
                    // slots keep whatever visibility they had before.
                    if (feedImages.isNullOrEmpty()) {
                        return
                    }
                    // Only orders 0 to 3 occur, so the throwing else branch is never reached.
                    for (order in 0..3) {
                        val target: ImageView = when (order) {
                            0 -> helper.getView(R.id.feedback_detail_image_1)
                            1 -> helper.getView(R.id.feedback_detail_image_2)
                            2 -> helper.getView(R.id.feedback_detail_image_3)
                            3 -> helper.getView(R.id.feedback_detail_image_4)
                            else -> throw IllegalArgumentException("没有更多图片了")
                        }
                        // Each slot is set explicitly, so a recycled holder keeps no images from
                        // an earlier row. With 2 images, slots 0 and 1 load them and slots 2 and 3
                        // go INVISIBLE, which keeps their space. A fifth image or later ones are
                        // not shown.
                        if (order < feedImages.size) {
                            target.visibility = View.VISIBLE
                            ImageLoader.with(mContext)
                                .load(feedImages[order])
                                .placeholder(R.drawable.placeholder_gray)
                                .apply(ImageOptions.defaults())
                                .into(target)
                        } else {
                            target.visibility = View.INVISIBLE
                        }
                    }
                }
            }
            is ChatItem.Reply -> {
                // Follows the header branch, using the reply's content, time and replyImages. No
                // type text is set here.
                with(data.reply) {
                    helper.setText(R.id.feedback_reply_content, content)
                        .setText(R.id.feedback_reply_time, mContext.getString(R.string.datetime_format_seconds).let { SimpleDateFormat(it, Locale.getDefault()).format(time * 1000L) })
                        .setGone(R.id.feedback_reply_image_group, !replyImages.isNullOrEmpty())
                        .addOnClickListener(R.id.feedback_reply_image_1)
                        .addOnClickListener(R.id.feedback_reply_image_2)
                        .addOnClickListener(R.id.feedback_reply_image_3)
                        .addOnClickListener(R.id.feedback_reply_image_4)
                    if (replyImages.isNullOrEmpty()) {
                        return
                    }
                    for (order in 0..3) {
                        val target: ImageView = when (order) {
                            0 -> helper.getView(R.id.feedback_reply_image_1)
                            1 -> helper.getView(R.id.feedback_reply_image_2)
                            2 -> helper.getView(R.id.feedback_reply_image_3)
                            3 -> helper.getView(R.id.feedback_reply_image_4)
                            else -> throw IllegalArgumentException("没有更多图片了")
                        }
                        if (order < replyImages.size) {
                            target.visibility = View.VISIBLE
                            ImageLoader.with(mContext)
                                .load(replyImages[order])
                                .placeholder(R.drawable.placeholder_gray)
                                .apply(ImageOptions.defaults())
                                .into(target)
                        } else {
                            target.visibility = View.INVISIBLE
                        }
                    }
                }
            }
            is ChatItem.UserReply -> {
                with(data.userReply) {
                    helper.setText(R.id.feedback_reply_user_content, feedContent)
                        .setText(R.id.feedback_reply_user_nick, userNick)
                        .setText(R.id.feedback_reply_user_time, mContext.getString(R.string.datetime_format_seconds).let { SimpleDateFormat(it, Locale.getDefault()).format(feedTimestamp * 1000L) })
                        .setGone(R.id.feedback_reply_user_image_group, !feedImages.isNullOrEmpty())
                        .addOnClickListener(R.id.feedback_reply_user_image_1)
                        .addOnClickListener(R.id.feedback_reply_user_image_2)
                        .addOnClickListener(R.id.feedback_reply_user_image_3)
                        .addOnClickListener(R.id.feedback_reply_user_image_4)

                    // The avatar is loaded before the early return below, so it appears even when
                    // the follow-up has no images. img_user is shown while loading and when the
                    // load fails.
                    val target = helper.getView<ImageView>(R.id.feedback_reply_user_avatar)
                    ImageLoader.with(helper.itemView)
                        .load(userAvatar).error(R.drawable.img_user).placeholder(R.drawable.img_user)
                        .apply(ImageOptions.defaults())
                        .into(target)

                    if (feedImages.isNullOrEmpty()) {
                        return
                    }
                    for (order in 0..3) {
                        val images: ImageView = when (order) {
                            0 -> helper.getView(R.id.feedback_reply_user_image_1)
                            1 -> helper.getView(R.id.feedback_reply_user_image_2)
                            2 -> helper.getView(R.id.feedback_reply_user_image_3)
                            3 -> helper.getView(R.id.feedback_reply_user_image_4)
                            else -> throw IllegalArgumentException("没有更多图片了")
                        }
                        if (order < feedImages.size) {
                            images.visibility = View.VISIBLE
                            ImageLoader.with(mContext)
                                .load(feedImages[order])
                                .placeholder(R.drawable.placeholder_gray)
                                .apply(ImageOptions.defaults())
                                .into(images)
                        } else {
                            images.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * The view type comes from the row itself, so each ChatItem's itemType must be one of the
     * values handled in onCreateDefViewHolder.
     */
    override fun getDefItemViewType(position: Int): Int {
        return (mData[position] as ChatItem).itemType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Types 1, 2 and 3 map to the header, reply and user-reply layouts, which the convert
        // branches expect. Any other type throws.
        return when (viewType) {
            1 -> {
                createBaseViewHolder(parent, R.layout.item_feed_detail_header)
            }
            2 -> {
                createBaseViewHolder(parent, R.layout.item_feed_detail_reply)
            }
            3 -> {
                createBaseViewHolder(parent, R.layout.item_feed_detail_user_reply)
            }
            else -> {
                throw IllegalArgumentException("No such viewType of $viewType, Cannot create ViewHolder.")
            }
        }
    }
}
