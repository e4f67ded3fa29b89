/*
 * Epoxy model over a plain View whose layout is always library_load_more_completed.
 */
package app.home.models

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.lorsania.app.R

internal abstract class LoadMoreCompletedModel : EpoxyModel<View>() {
  public override fun getDefaultLayout() = R.layout.library_load_more_completed
}
