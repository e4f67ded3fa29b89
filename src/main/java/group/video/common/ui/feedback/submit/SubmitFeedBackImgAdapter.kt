/*
 * Backs the image grid with a mixed list: picked image URIs of type 0 and a single add tile of
 * type 1. The init block puts the add tile in first, so the list starts with one item, and the
 * fragment inserts images before it or replaces it. convert binds only the image type; the add
 * tile's layout is shown as inflated.
 */
package group.video.common.ui.feedback.submit

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.lorsania.app.R
import imageloader.ImageLoader as GlideApp

class SubmitFeedBackImgAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    /**
     * This one instance is what the fragment looks up with contains. AddItem does not override
     * equals, so the lookup matches by identity.
     */
    @JvmField
    val addPlaceholder = AddItem()

    init {
        addItemType(0, R.layout.item_feed_back_img)
        addItemType(1, R.layout.item_feed_back_add)
        addData(addPlaceholder)
    }

    override fun convert(holder: BaseViewHolder, t: MultiItemEntity?) {
        if (holder.itemViewType == 0) {
            val item = t as ImgItem
            val itemUri = item.uri
            // Registers the remove button for the adapter's item-child click listener, which the
            // fragment sets.
            holder.addOnClickListener(R.id.item_feed_back_img_remove)

            // Each image loads as a bitmap center-cropped to 150×150, with a default image shown
            // while it loads.
            val requestBuilder = GlideApp.with(mContext).asBitmap().load(itemUri).apply(
                RequestOptions().placeholder(R.drawable.bg_boxing_default_image).centerCrop()
                    .override(150, 150)
            )

            requestBuilder.transition(BitmapTransitionOptions.withCrossFade(300)).into(holder.getView<ImageView>(R.id.item_feed_back_img))
        }
    }

    class ImgItem(var uri: Uri) : MultiItemEntity {
        override fun getItemType(): Int {
            return 0
        }
    }
    class AddItem : MultiItemEntity {
        override fun getItemType(): Int {
            return 1
        }
    }

}
