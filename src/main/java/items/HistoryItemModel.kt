/*
 * Holds one ReadLogItem and two callbacks. bind wraps the existing row view with
 * HistoryBookItemBinding, fills in the cover, name and chapter lines, and wires the clicks.
 * Equality covers only the item, so new lambdas from a rebuilt controller do not cause a rebind.
 */
package items

import android.view.View
import app.binding.HistoryBookItemBinding
import app.model.ReadLogItem
import com.airbnb.epoxy.EpoxyModel
import com.lorsania.app.R
import imageloader.ImageLoader
import imageoptions.ImageOptions

/**
 * A row of the history screen (history_book_item): the row opens the book, its button removes the
 * entry. Setters return the model, as Epoxy's generated builders do.
 */
class HistoryItemModel : EpoxyModel<View>() {
    private lateinit var item: ReadLogItem
    private var onItemClick: ((ReadLogItem) -> Unit)? = null
    private var onDeleteClick: ((ReadLogItem) -> Unit)? = null

    override fun getDefaultLayout(): Int = R.layout.history_book_item

    override fun id(id: CharSequence?): HistoryItemModel = apply { super.id(id) }

    /**
     * onMutation runs before each change, as in Epoxy's generated setters, so Epoxy can check that
     * the model is not changed after it was added.
     */
    fun item(item: ReadLogItem) = apply { onMutation(); this.item = item }

    fun onItemClick(listener: (ReadLogItem) -> Unit) = apply { onMutation(); onItemClick = listener }

    fun onDeleteClick(listener: (ReadLogItem) -> Unit) = apply { onMutation(); onDeleteClick = listener }

    override fun bind(view: View) {
        // item must be set before binding, and before equals or hashCode run, because it is
        // lateinit and reading it unset throws.
        val binding = HistoryBookItemBinding.bind(view)
        // The request is tied to the cover view. The placeholder shows while loading,
        // default_cover shows if the load fails, and centerCrop comes from ImageOptions.create.
        ImageLoader.with(binding.historyBookCover)
            .load(item.bookCover)
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .apply(ImageOptions.create())
            .into(binding.historyBookCover)
        binding.historyBookName.text = item.bookName
        binding.historyBookRead.text = view.context.getString(R.string.history_continue, item.chapterCode)
        binding.historyBookLast.text = view.context.getString(R.string.history_up_continue, item.lastChapterCode)
        // The listeners are set on every bind and capture that bind's item, so a recycled row
        // reports its current entry.
        binding.root.setOnClickListener { onItemClick?.invoke(item) }
        binding.historyBookAddTo.setOnClickListener { onDeleteClick?.invoke(item) }
    }

    override fun equals(other: Any?): Boolean =
        other is HistoryItemModel && super.equals(other) && item == other.item

    override fun hashCode(): Int = super.hashCode() * 31 + item.hashCode()
}
