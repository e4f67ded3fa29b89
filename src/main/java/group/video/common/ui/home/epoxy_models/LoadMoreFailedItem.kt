/*
 * Epoxy model for the footer shown when loading more fails, filling its text from the
 * loading_more_failed string.
 */
package group.video.common.ui.home.epoxy_models

import com.lorsania.app.R
import app.binding.LoadFailedBinding
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder

abstract class LoadMoreFailedItem : ViewBindingEpoxyModelWithHolder<LoadFailedBinding>() {
    override fun LoadFailedBinding.bind() {
        loadFailedContent.text = root.context.getString(R.string.loading_more_failed)
    }
}
