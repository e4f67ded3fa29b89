/*
 * Epoxy model for one membership benefit row: bind writes desc into the text view and loads icon
 * through Glide, showing the local benefit drawable while loading or when the load fails.
 */
package group.video.common.ui.exchange.epoxy_models

import app.binding.RightsBenefitBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.lorsania.app.R
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

@EpoxyModelClass(layout = R.layout.rights_benefit)
abstract class ExchangeRightsItem2 : ViewBindingEpoxyModelWithHolder<RightsBenefitBinding>() {
    /**
     * Both lateinit attributes must be set before bind, or bind throws.
     */
    @EpoxyAttribute
    lateinit var desc: String

    @EpoxyAttribute
    lateinit var icon: String

    override fun RightsBenefitBinding.bind() {
        tvBenefitDesc.text = desc
        Glide.with(rightsIv).load(icon)
            .apply(RequestOptions().placeholder(R.drawable.ic_vip_desc).error(R.drawable.ic_vip_desc))
            .into(rightsIv)
    }
}
