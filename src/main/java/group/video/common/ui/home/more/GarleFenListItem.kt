/*
 * Wraps the home book card in a frame layout and fills it from the book set on it: the cover
 * image, the name and the latest chapter number. A tap sends the book and the sensor data to
 * listener. Callers must assign book and sensorData before calling bindView, because both are
 * lateinit and are read there.
 */
package group.video.common.ui.home.more

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.HomeBookItemBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.lorsania.app.R
import app.home.ItemSensorData
import imageloader.ImageLoader
import app.model.Book

class GarleFenListItem : FrameLayout {

  lateinit var book: Book
  lateinit var sensorData: ItemSensorData

  init {
    // created but not kept
    ArrayDeque<Any>()
  }

  /**
   * The card layout is attached to this view on first access, so the first bindView call is what
   * inflates it.
   */
  private val binding: HomeBookItemBinding by lazy {
    HomeBookItemBinding.inflate(LayoutInflater.from(context), this, true)
  }

  var listener: ((Book, ItemSensorData) -> Unit)? = null

  var visibleChangeListener: ((Boolean, Book, ItemSensorData) -> Unit)? = null

  var mFlItemClick: ((String) -> Unit)? = null

  @JvmOverloads
  constructor(context: Context) : super(context, null, 0)

  fun bindView() {
    ImageLoader.with(binding.homeItemBookCover)
      .load(book.cover?.vert ?: "")
      .error(R.drawable.default_cover)
      .placeholder(R.drawable.place_holder_cover)
      .transition(DrawableTransitionOptions.withCrossFade())
      .into(binding.homeItemBookCover)

    binding.homeItemBookName.text = book.name
    binding.storeItemBookChapter.text = context.getString(R.string.main_recommend_chapters, book.lastChapterCode.toString())
    // The lambda reads book and sensorData at tap time, so after a rebind the tap sends the new
    // values. A null listener makes the tap do nothing.
    binding.root.setOnClickListener { listener?.invoke(book, sensorData) }
  }
}
