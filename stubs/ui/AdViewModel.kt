// Stand-in: the library's ad row, a model of the ads integration, which is not rebuilt; nothing adds one.
package ui

import android.view.View
import com.airbnb.epoxy.EpoxyModel

abstract class AdViewModel : EpoxyModel<View>()
