/*
 * Creates one item's binding. It inflates the book layout with the item as parent, so layout
 * params come from it, then adds the view to the item and returns the binding as Any.
 */
package app.garlefen

import android.content.Context
import android.view.LayoutInflater
import app.binding.HomeBookItemBinding
import com.lorsania.app.R
import group.video.common.ui.home.more.GarleFenListItem

class GarleFenViewHolderFactory(private val context: Context, private val item: GarleFenListItem) : () -> Any {
    override fun invoke(): Any {
        return HomeBookItemBinding.bind(
            LayoutInflater.from(context)
                .inflate(R.layout.item_home_more_book, item, false).also { view ->
                    item.addView(view)
                }
        )
    }
}
