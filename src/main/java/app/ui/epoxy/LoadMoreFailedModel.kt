/*
 * Holder-less Epoxy model for the "load more failed" row: tapping anywhere on the inflated view
 * calls onRetry, if it is set.
 */
package app.ui.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.lorsania.app.R

@EpoxyModelClass
abstract class LoadMoreFailedModel : EpoxyModel<View>() {
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var onRetry: (() -> Unit)? = null

    /**
     * The listener is set again on every bind, so a recycled view retries through the model bound
     * to it now.
     */
    override fun bind(view: View) {
        super.bind(view)
        view.setOnClickListener {
            onRetry?.invoke()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.library_load_more_failed
}
