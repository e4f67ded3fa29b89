/*
 * Adapter for the library recommend row. Each item is cast to Book to show its name and vertical
 * cover, and the book's id is used as the item id.
 */
package group.video.common.ui.library

import android.widget.ImageView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorsania.app.R
import imageloader.ImageLoader
import app.model.Book

class LibraryRecommendAdapter : BaseQuickAdapter<Any, BaseViewHolder>(
    R.layout.item_library_recommend
) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Every item must be a Book, because any other type throws ClassCastException here.
        val book = item as Book
        holder.setText(R.id.tv_book_name,book.name)
        ImageLoader.with(mContext)
            .load(book.cover?.vert ?: "")
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(holder.getView<ImageView>(R.id.book_item_cover))
    }

    override fun getItemId(position: Int): Long {
        val item = getItem(position) as Book?
        item?.let {
            return it.id.toLong()
        }
        // When getItem yields null, the id falls back to 0, so all such positions share that id.
        return 0L
    }
}
