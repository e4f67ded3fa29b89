/*
 * Supplies a chapter cell's binding by inflating the chapter layout and adding the result as a
 * child of the CatalogItem view.
 */
package models

import android.content.Context
import android.view.LayoutInflater
import app.binding.ChapterItemBinding
import com.lorsania.app.R
import com.lorsania.app.fragments.video.index.epoxy_models.CatalogItem

/** Inflates one chapter cell of the catalog into its CatalogItem and binds it. */
class CatalogItemBindingFactory(
    private val context: Context,
    private val item: CatalogItem
) : () -> ChapterItemBinding by {
    /**
     * Inflating against item without attaching gives the cell its parent's layout params. Each
     * call adds one more child view.
     */
    ChapterItemBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.chapter_item, item, false)
            .also { item.addView(it) }
    )
}
