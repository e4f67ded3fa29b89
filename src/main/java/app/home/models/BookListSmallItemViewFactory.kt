/*
 * Each invocation inflates store_item_book_list_small under the BookListSmallItem, adds the
 * inflated root to that item, and wraps it in StoreBookItemBinding2 for the caller.
 */
package app.home.models

import android.content.Context
import android.view.LayoutInflater
import app.binding.StoreBookItemBinding2
import com.lorsania.app.R
import group.video.common.ui.home.epoxy_models.BookListSmallItem

class BookListSmallItemViewFactory(
  private val context: Context,
  private val item: BookListSmallItem
) : () -> Any by {
  StoreBookItemBinding2.bind(
    LayoutInflater.from(context)
      .inflate(R.layout.store_item_book_list_small, item, false)
      .also { item.addView(it) }
  )
}
