/*
 * Epoxy model for one reading-history entry. bind loads the entry's cover through ImageLoader,
 * using a placeholder while loading and default_cover on error. It then shows the book name and
 * makes the whole row call onItemClick with the entry. history is lateinit and must be set before
 * Epoxy calls bind.
 */
package app.ui.epoxy

import android.view.View
import android.view.ViewParent
import app.binding.LibraryHistoryItemBinding
import app.model.ReadLogItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorsania.app.R
import imageoptions.ImageOptions
import imageloader.ImageLoader

@EpoxyModelClass
abstract class HistoryItemModel : EpoxyModelWithHolder<HistoryItemModel.HistoryItemHolder>() {
    /** The setter is hidden from Java, where the generated model declares its own setHistory. */
    @EpoxyAttribute
    @set:JvmSynthetic
    lateinit var history: ReadLogItem

    /**
     * Because position is a hashed attribute, two rows with equal history but different positions
     * count as different models.
     */
    @EpoxyAttribute
    @JvmField
    var position: Int = 0

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var onItemClick: ((ReadLogItem) -> Unit)? = null

    /**
     * also returns the binding itself, so the trailing .root is the binding's root view and the
     * click listener covers the whole row.
     */
    override fun bind(holder: HistoryItemHolder) {
        holder.mBinding
            .also { b ->
                ImageLoader.with(b.libraryHistoryItemCover)
                    .load(history.bookCover)
                    .error(R.drawable.default_cover)
                    .placeholder(R.drawable.place_holder_cover)
                    .apply(ImageOptions.create())
                    .into(b.libraryHistoryItemCover)

                b.libraryHistoryItemName.setText(history.bookName)

            }
            .root.setOnClickListener {
                // The listener reads history from this model when the click happens; with no
                // onItemClick the click does nothing.
                onItemClick?.invoke(history)
            }
    }

    override fun getDefaultLayout(): Int = R.layout.library_history_item

    override fun createNewHolder(parent: ViewParent): HistoryItemHolder = HistoryItemHolder()

    inner class HistoryItemHolder : EpoxyHolder() {
        lateinit var mBinding: LibraryHistoryItemBinding
        override fun bindView(itemView: View) {
            mBinding = LibraryHistoryItemBinding.bind(itemView)
        }
    }
}
