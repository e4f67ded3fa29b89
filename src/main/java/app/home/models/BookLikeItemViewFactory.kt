/*
 * Each invocation inflates store_item_book_like against the BookLikeItem without attaching, adds
 * the root to the item itself, then binds it as StoreBookItemBinding.
 */
package app.home.models

import android.content.Context
import android.view.LayoutInflater
import app.binding.StoreBookItemBinding
import com.lorsania.app.R
import group.video.common.ui.home.epoxy_models.BookLikeItem

class BookLikeItemViewFactory(
  private val context: Context,
  private val item: BookLikeItem
) : () -> Any by {
  StoreBookItemBinding.bind(
    LayoutInflater.from(context)
      .inflate(R.layout.store_item_book_like, item, false)
      .also { item.addView(it) }
  )
}
