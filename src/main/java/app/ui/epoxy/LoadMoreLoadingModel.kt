/*
 * Epoxy model with no attributes or listeners; it only inflates the library_load_more_loading
 * layout.
 */
package app.ui.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.lorsania.app.R

@EpoxyModelClass
abstract class LoadMoreLoadingModel : EpoxyModel<View>() {
    override fun getDefaultLayout(): Int = R.layout.library_load_more_loading
}
