/*
 * Supplies a catalog page tab's binding by inflating the text-pair layout and adding the result as
 * a child of the CatalogTopItem view.
 */
package models

import android.content.Context
import android.view.LayoutInflater
import app.binding.TextPairBinding
import com.lorsania.app.R
import com.lorsania.app.fragments.video.index.epoxy_models.CatalogTopItem

/** Inflates one page tab of the catalog (e.g. "1-30") into its CatalogTopItem and binds it. */
class CatalogTopItemBindingFactory(
    private val context: Context,
    private val item: CatalogTopItem
) : () -> TextPairBinding by {
    /**
     * Inflating against item without attaching gives the tab its parent's layout params. Each call
     * adds one more child view.
     */
    TextPairBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.text_pair, item, false)
            .also { item.addView(it) }
    )
}
