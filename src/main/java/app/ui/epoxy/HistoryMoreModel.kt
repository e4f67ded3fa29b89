/*
 * Holder-less Epoxy model: the whole inflated library_history_more view is the click target, and a
 * click calls onClick if one is set.
 */
package app.ui.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.lorsania.app.R

@EpoxyModelClass
abstract class HistoryMoreModel : EpoxyModel<View>() {
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var onClick: (() -> Unit)? = null

    override fun bind(view: View) {
        super.bind(view)
        // The listener is replaced on every bind, so a recycled view calls the callback of the
        // model bound to it now.
        view.setOnClickListener {
            onClick?.invoke()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.library_history_more
}
