/*
 * Draws a book row from StoreBookItemBinding2 with cover, name, intro, chapter count and tag.
 * Callers set book, recommend and sensorData, then call bind(). A tap later calls listener with
 * those same fields and an empty module title, or does nothing if listener is null.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.StoreBookItemBinding2
import app.home.ItemSensorData
import app.model.Book
import app.model.StoreRecommend
import com.lorsania.app.R
import imageoptions.ImageOptions
import imageloader.ImageLoader

class BookListSmallItem(context: Context) : FrameLayout(context, null, 0) {
    private val binding: StoreBookItemBinding2 by lazy { StoreBookItemBinding2.inflate(LayoutInflater.from(context), this, true) }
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
            storeItemBookDesc.text = book.intro
            // The arguments to getString fill the placeholders in the resource, so a
            // lastChapterCode of 45 is passed as the text "45".
            storeItemBookChapter.text = context.getString(R.string.main_recommend_chapters, book.lastChapterCode.toString())
            binding.bookTag.text = book.bookTag
            binding.bookTag.visibility = if (book.bookTag.isNotEmpty()) VISIBLE else GONE

            // Installed on every bind(), replacing the last handler; the fields are read at tap
            // time, so reassigning book without rebinding changes what a click reports but not
            // what is shown.
            this@BookListSmallItem.setOnClickListener { listener?.invoke(book, recommend, "", sensorData) }
        }
    }

    companion object { const val DEFAULT_STYLE = 0 }
}
