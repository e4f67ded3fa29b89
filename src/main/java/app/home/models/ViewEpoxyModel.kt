/*
 * Abstract Epoxy model bound to a plain View, adding nothing of its own.
 */
package app.home.models

import android.view.View
import com.airbnb.epoxy.EpoxyModel

abstract class ViewEpoxyModel : EpoxyModel<View>()
