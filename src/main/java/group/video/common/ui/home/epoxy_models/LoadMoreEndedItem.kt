/*
 * Epoxy footer model that tells the user no more books are available.
 */
package group.video.common.ui.home.epoxy_models

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorsania.app.R
import app.binding.NoMoreContentBinding
import group.video.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder

abstract class LoadMoreEndedItem : ViewBindingEpoxyModelWithHolder<NoMoreContentBinding>() {
    override fun NoMoreContentBinding.bind() {
        // The type check keeps bind working under other layout managers; in a staggered grid, full
        // span makes the footer cross every column.
        if (root.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            (root.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        }
        noMoreContent.text = root.context.getString(R.string.no_more_books)
    }
}
