/*
 * Each invocation inflates store_item_book_list with the BookListItem as parent, so the root gets
 * that parent's layout params, adds it explicitly, and binds BookItemBinding.
 */
package app.home.models

import android.content.Context
import android.view.LayoutInflater
import app.binding.BookItemBinding
import com.lorsania.app.R
import group.video.common.ui.home.epoxy_models.BookListItem

class BookListItemViewFactory(
  private val context: Context,
  private val item: BookListItem
) : () -> Any by {
  BookItemBinding.bind(
    LayoutInflater.from(context)
      .inflate(R.layout.store_item_book_list, item, false)
      .also { item.addView(it) }
  )
}
