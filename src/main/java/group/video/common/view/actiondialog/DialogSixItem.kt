/*
 * Custom FrameLayout that shows one book card. Callers set book, sensorData and the other public
 * fields, then call bindData, which copies them into the inflated BookCardBinding and wires the
 * click callback. Setting a field alone does not refresh the view.
 */
package group.video.common.view.actiondialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.lorsania.app.R
import app.binding.BookCardBinding
import imageloader.ImageLoader
import com.bumptech.glide.request.RequestOptions
import app.model.Book
import app.model.Recommend as RecommendStub
import app.home.ItemSensorData
import imageoptions.ImageOptions

class DialogSixItem @JvmOverloads constructor(
    context: Context
) : FrameLayout(context, null, 0) {

    /**
     * Inflated on first use and attached to this layout, so the first bindData call is what adds
     * the card's views.
     */
    private val binding by lazy { BookCardBinding.inflate(LayoutInflater.from(context), this, true) }
    lateinit var book: Book
    var recommend: RecommendStub? = null
    var inLib = false
    var title = ""
    var listener: ((view: View, book: Book, recommend: RecommendStub?, sensorData: ItemSensorData?) -> Unit)? =
        null
    var visibleChangeListener: ((isVisible: Boolean, data: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((isFullVisible: Boolean, itemId: String, module: String) -> Unit)? =
        null

    /**
     * book must be set before bindData, and sensorData before the card is clicked, because the
     * click lambda reads it at click time; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var sensorData: ItemSensorData

    fun bindData() {
        binding.run {
            tvTitle.text = title
            bookName.text = book.name
            btnAddLibrary.isEnabled = !inLib
            root.setOnClickListener {
                listener?.invoke(it, book, recommend, sensorData)
            }
            ImageLoader.with(bookCover).load(book.cover?.vert ?: "").apply(
                RequestOptions().placeholder(R.drawable.place_holder_cover).error(
                    R.drawable.default_cover
                )
            ).transition(ImageOptions.defaultTransition()).into(bookCover)
        }
    }
}
