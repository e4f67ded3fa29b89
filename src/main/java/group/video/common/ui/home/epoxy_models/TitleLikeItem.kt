/*
 * Epoxy model for a plain section title. Epoxy's annotation processor generates the concrete
 * subclass, and bind copies the title attribute, which is empty by default, into the title text
 * view.
 */
package group.video.common.ui.home.epoxy_models

import app.binding.StoreItemTitleBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class TitleLikeItem : ViewBindingEpoxyModelWithHolder<StoreItemTitleBinding>() {

    @EpoxyAttribute
    var title: String = ""

    override fun StoreItemTitleBinding.bind() {
        storeItemTitleName.setText(title)
    }
}
