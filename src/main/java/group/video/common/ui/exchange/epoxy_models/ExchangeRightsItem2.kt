package group.video.common.ui.exchange.epoxy_models

import app.binding.RightsBenefitBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.lorsania.app.R
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import k7.o2_2
import m5.f_2

@EpoxyModelClass(layout = R.layout.rights_benefit)
abstract class ExchangeRightsItem2 : ViewBindingEpoxyModelWithHolder<RightsBenefitBinding>() {
    @EpoxyAttribute
    lateinit var desc: String

    @EpoxyAttribute
    lateinit var icon: String

    /**
     * desc and icon are lateinit, so binding before both are set throws
     * UninitializedPropertyAccessException.
     */
    override fun RightsBenefitBinding.bind() {
        benefitDesc.text = desc
        o2_2.B(rightsIv).p(icon)
            .a(f_2().v(R.drawable.ic_vip_desc).m(R.drawable.ic_vip_desc).n().k())
            .P(rightsIv)
    }
}
