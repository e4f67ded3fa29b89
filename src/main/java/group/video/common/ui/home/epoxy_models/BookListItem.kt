/*
 * Renders a book as a list row holding cover, name, intro, tag and last-chapter count. Assign
 * book, recommend and sensorData, then call bind(). bind() fills the lazily inflated views and
 * installs a click that forwards those values, with an empty module title, to listener.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.BookItemBinding
import app.home.ItemSensorData
import app.model.Book
import app.model.StoreRecommend
import com.lorsania.app.R
import imageoptions.ImageOptions
import imageloader.ImageLoader

class BookListItem(context: Context) : FrameLayout(context, null, 0) {
    private val binding: BookItemBinding by lazy { BookItemBinding.inflate(LayoutInflater.from(context), this, true) }
    lateinit var book: Book
    lateinit var recommend: StoreRecommend
    lateinit var sensorData: ItemSensorData
    var listener: ((book: Book, recommend: StoreRecommend, moduleTitle: String, sensorData: ItemSensorData) -> Unit)? = null
    var visibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((visible: Boolean, sensorData: ItemSensorData) -> Unit)? = null

    fun bind() {
        with(binding) {
            // Shows default_cover while the image loads and place_holder_cover if the load fails.
            ImageLoader.with(storeItemBookCover)
                .load(book.cover?.vert.orEmpty())
                .placeholder(R.drawable.default_cover)
                .error(R.drawable.place_holder_cover)
                .apply(ImageOptions.defaultOptions())
                .into(storeItemBookCover)

            storeItemBookName.text = book.name
            storeItemBookDesc.text = book.intro
            binding.bookTag.text = book.bookTag
            storeItemBookChapter.text = context.getString(R.string.main_recommend_chapters, book.lastChapterCode.toString())
            // An empty tag collapses its view with GONE, and a non-empty one is shown again, which
            // matters when the view is rebound with another book.
            binding.bookTag.visibility = if (book.bookTag.isNotEmpty()) VISIBLE else GONE

            this@BookListItem.setOnClickListener { listener?.invoke(book, recommend, "", sensorData) }
        }
    }

    companion object { const val DEFAULT_STYLE = 0 }
}
