/*
 * Each invocation inflates store_item_book_list_lite, attaches the root to the BookListLiteItem by
 * addView rather than by inflate, and returns a CompactBookItemBinding over it.
 */
package app.home.models

import android.content.Context
import android.view.LayoutInflater
import app.binding.CompactBookItemBinding
import com.lorsania.app.R
import group.video.common.ui.home.epoxy_models.BookListLiteItem

class BookListLiteItemViewFactory(
  private val context: Context,
  private val item: BookListLiteItem
) : () -> Any by {
  CompactBookItemBinding.bind(
    LayoutInflater.from(context)
      .inflate(R.layout.store_item_book_list_lite, item, false)
      .also { item.addView(it) }
  )
}
