/*
 * Binds a book into a grid-cell layout: bind() copies the cover, name, tag and last chapter from
 * book into the lazily inflated views. It also sets a click that hands book, recommend, an empty
 * module title and sensorData to listener. The three lateinit fields must be assigned before
 * bind(), or reading them throws.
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

class BookGridSmallItem(context: Context) : FrameLayout(context, null, 0) {
    private val binding: StoreBookGridItemBinding by lazy { StoreBookGridItemBinding.inflate(LayoutInflater.from(context), this, true) }
    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    lateinit var sensorData: ItemSensorData

    var listener: ((book: Book, recommend: StoreRecommend, moduleTitle: String, sensorData: ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    fun bind() {
        with(binding) {
            // A null cover or a null vert both turn into an empty string, so the loader never
            // receives null.
            ImageLoader.with(storeItemBookCover)
                .load(book.cover?.vert.orEmpty())
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.place_holder_cover)
                .apply(ImageOptions.defaultOptions())
                .into(storeItemBookCover)

            storeItemBookName.text = book.name
            bookTag.text = book.bookTag
            bookTag.visibility = if (book.bookTag.isNotEmpty()) VISIBLE else GONE

            // The chapter value is turned into text with toString() before it is put into the
            // string resource, so 120 is passed as "120".
            storeItemBookChapter.text = context.getString(R.string.main_recommend_chapters, book.lastChapterCode.toString())

            this@BookGridSmallItem.setOnClickListener { listener?.invoke(book, recommend, "", sensorData) }
        }
    }

    companion object { const val DEFAULT_STYLE = 0 }
}
