/*
 * Each invocation inflates a fresh StoreBookGridItemBinding, passing the BookGridItem to inflate
 * as its parent view, and returns it.
 */
package app.home.models

import android.content.Context
import android.view.LayoutInflater
import app.binding.StoreBookGridItemBinding
import group.video.common.ui.home.epoxy_models.BookGridItem

class BookGridItemViewFactory(
  private val context: Context,
  private val item: BookGridItem
) : () -> Any by {
  StoreBookGridItemBinding.inflate(LayoutInflater.from(context), item)
}
