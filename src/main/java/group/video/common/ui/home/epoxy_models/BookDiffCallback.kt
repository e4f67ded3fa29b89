/*
 * Tells the adapter's diffing which Book rows are the same entry and whether their shown fields
 * changed, so a new list rebinds only rows that differ.
 */
package group.video.common.ui.home.epoxy_models

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback
import app.model.Book

class BookDiffCallback(list: List<Book>) : BaseQuickDiffCallback<Book>(list) {
    override fun areItemsTheSame(oldItem: Book, newItem: Book): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Book, newItem: Book): Boolean {
        // Fields not listed here, such as chapterCount or bookTag, are not compared.
        return oldItem.name == newItem.name
                && oldItem.subclassName == newItem.subclassName
                && oldItem.authorName == newItem.authorName
                && oldItem.cover?.vert == newItem.cover?.vert
                && oldItem.score == newItem.score
    }
}
