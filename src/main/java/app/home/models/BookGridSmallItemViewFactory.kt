/*
 * Each invocation inflates a new StoreBookGridItemBinding for a BookGridSmallItem, reusing the
 * grid binding, with the item passed as parent.
 */
package app.home.models

import android.content.Context
import android.view.LayoutInflater
import app.binding.StoreBookGridItemBinding
import group.video.common.ui.home.epoxy_models.BookGridSmallItem

class BookGridSmallItemViewFactory(
  private val context: Context,
  private val item: BookGridSmallItem
) : () -> Any by {
  StoreBookGridItemBinding.inflate(LayoutInflater.from(context), item)
}
