/*
 * Shows a book as a row with cover, name, intro and last chapter, filled by bind() from the
 * lateinit book field. Unlike the grid and list cells, it carries no recommend data. Its click is
 * attached to the inflated root rather than to the item itself and reports only book and
 * sensorData.
 */
package group.video.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.StoreBookItemBinding
import app.home.ItemSensorData
import app.model.Book
import com.lorsania.app.R
import imageoptions.ImageOptions
import listener.VideoLongClickListener
import imageloader.ImageLoader

class BookLikeItem(context: Context) : FrameLayout(context, null, 0) {
    /**
     * Inflated lazily into this view with attachToParent true, so root below is the inflated
     * layout, a child of this FrameLayout.
     */
    private val binding: StoreBookItemBinding by lazy { StoreBookItemBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        // Instance is created but not kept.
        VideoLongClickListener<Any>()
    }

    lateinit var book: Book
    lateinit var sensorData: ItemSensorData

    var listener: ((book: Book, sensorData: ItemSensorData) -> Unit)? = null
    var tagListener: ((tag: String, bookId: String) -> Unit)? = null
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
            storeItemBookChapter.text = context.getString(R.string.main_recommend_chapters, book.lastChapterCode.toString())

            // Each bind() replaces the previous click handler; the lambda reads book and listener
            // when tapped, not when bound.
            root.setOnClickListener { listener?.invoke(book, sensorData) }
        }
    }

    companion object { const val DEFAULT_STYLE = 0 }
}
