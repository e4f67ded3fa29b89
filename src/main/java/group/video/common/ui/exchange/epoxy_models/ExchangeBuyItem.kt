/*
 * Epoxy model for the purchase button row: bind hides the button when no product is set, and
 * otherwise wires its click so that tapping hands that same product to the listener.
 */
package group.video.common.ui.exchange.epoxy_models

import android.annotation.SuppressLint
import android.view.View
import app.binding.JoinPrimeBinding2
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.lorsania.app.R
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.model.UserVIPRecharge

@EpoxyModelClass(layout = R.layout.join_prime)
abstract class ExchangeBuyItem : ViewBindingEpoxyModelWithHolder<JoinPrimeBinding2>() {
    @EpoxyAttribute
    @JvmField
    var product: UserVIPRecharge? = null
    @EpoxyAttribute
    @JvmField
    var listener: ((UserVIPRecharge) -> Unit)? = null

    @SuppressLint("SetTextI18n")
    override fun JoinPrimeBinding2.bind() {
        // GONE takes the button out of layout entirely, so a model without a product occupies no
        // space.
        joinPrime.visibility = if (product == null) View.GONE else View.VISIBLE
        product?.let { recharge ->
            joinPrime.setOnClickListener { listener?.invoke(recharge) }
        }
    }
}
