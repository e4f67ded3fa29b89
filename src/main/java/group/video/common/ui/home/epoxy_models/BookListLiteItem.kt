/*
 * Fills a compact book row: bind() loads the cover and sets the name, last chapter and tag,
 * leaving out the intro that the fuller rows show. Assign book, recommend and sensorData first,
 * because they are lateinit and both bind() and the click handler read them.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.CompactBookItemBinding
import app.home.ItemSensorData
import app.model.Book
import app.model.StoreRecommend
import com.lorsania.app.R
import imageoptions.ImageOptions
import imageloader.ImageLoader

class BookListLiteItem(context: Context) : FrameLayout(context, null, 0) {
    /**
     * Created on first read inside bind(), which inflates CompactBookItemBinding and attaches it
     * to this frame.
     */
    private val binding: CompactBookItemBinding by lazy { CompactBookItemBinding.inflate(LayoutInflater.from(context), this, true) }
    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    lateinit var sensorData: ItemSensorData
    var listener: ((book: Book, recommend: StoreRecommend, moduleTitle: String, sensorData: ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    fun bind() {
        with(binding) {
            ImageLoader.with(storeItemBookCover)
                .load(book.cover?.vert.orEmpty())
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.place_holder_cover)
                .apply(ImageOptions.defaultOptions())
                .into(storeItemBookCover)

            storeItemBookName.text = book.name
            storeItemBookChapter.text = context.getString(R.string.main_recommend_chapters, book.lastChapterCode.toString())
            binding.bookTag.text = book.bookTag

            // The tag is hidden with GONE when empty and set back to VISIBLE otherwise, so a
            // reused view never keeps the previous book's state.
            binding.bookTag.visibility = if (book.bookTag.isNotEmpty()) VISIBLE else GONE

            this@BookListLiteItem.setOnClickListener { listener?.invoke(book, recommend, "", sensorData) }
        }
    }

    companion object { const val DEFAULT_STYLE = 0 }
}
