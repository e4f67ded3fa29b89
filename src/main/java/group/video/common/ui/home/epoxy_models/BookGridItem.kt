/*
 * Shows one book as a grid cell: bind() fills the lazily inflated views with the cover, name, tag
 * and last chapter, then wires a click that reports the book. Callers must set book, recommend and
 * sensorData before bind(), since each is lateinit and reading it earlier throws.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.StoreBookGridItemBinding
import app.home.ItemSensorData
import app.model.Book
import app.model.StoreRecommend
import com.lorsania.app.R
import imageoptions.ImageOptions
import imageloader.ImageLoader

class BookGridItem(context: Context) : FrameLayout(context, null, 0) {
    /**
     * Inflated on first access, normally the first bind(), and attached to this view, so the
     * layout becomes its single child.
     */
    private val binding: StoreBookGridItemBinding by lazy { StoreBookGridItemBinding.inflate(LayoutInflater.from(context), this, true) }

    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    lateinit var sensorData: ItemSensorData

    /**
     * Read at click time, so it can be set before or after bind(); when null a click does nothing.
     */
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
            binding.bookTag.text = book.bookTag
            // GONE, not INVISIBLE, so an empty tag takes no space.
            binding.bookTag.visibility = if (book.bookTag.isNotEmpty()) VISIBLE else GONE

            storeItemBookChapter.text = context.getString(R.string.main_recommend_chapters, book.lastChapterCode.toString())

            this@BookGridItem.setOnClickListener { listener?.invoke(book, recommend, "", sensorData) }
        }
    }

    companion object { const val DEFAULT_STYLE = 0 }
}
