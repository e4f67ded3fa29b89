/*
 * Lets the adapter diff book lists. A book counts as the same item only with the same id at the
 * same index in both lists, so a book moved from index 0 to 2 is treated as removed and re-added.
 * Contents also compare name, subclass, author, vertical cover and score.
 */
package group.video.common.ui.home.epoxy_models

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import app.model.Book

class RecommendDiffCallback(list: List<Book>) : BaseQuickDiffCallback<Book>(list) {
    override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
        return (oldItem.id == newItem.id) && (oldList.indexOf(oldItem) == newList.indexOf(newItem))
    }

    override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
        return (oldItem.name == newItem.name) &&
                (oldItem.subclassName == newItem.subclassName) &&
                (oldItem.authorName == newItem.authorName) &&
                (oldItem.cover?.vert == newItem.cover?.vert) &&
                (oldItem.score == newItem.score) &&
                (oldList.indexOf(oldItem) == newList.indexOf(newItem))
    }
}
