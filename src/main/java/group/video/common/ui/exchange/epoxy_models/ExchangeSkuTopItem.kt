/*
 * Epoxy model for a static title above the product options. Its layout supplies all content, and
 * bind is left empty.
 */
package group.video.common.ui.exchange.epoxy_models

import app.binding.JoinPrimeTitleBinding
import com.airbnb.epoxy.EpoxyModelClass
import com.lorsania.app.R
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.join_prime_title)
abstract class ExchangeSkuTopItem : ViewBindingEpoxyModelWithHolder<JoinPrimeTitleBinding>() {
    override fun JoinPrimeTitleBinding.bind() {
    }
}
