/*
 * Epoxy model for one reading-history row. It inflates history_book_item, fills the view binding
 * with a ReadLogItem's cover, name and chapter texts, and gives the row and its add-to button
 * listeners that receive this model. The holder's bindView must run before bind, because bind
 * reads the binding the holder stores. history must also be assigned before bind, or reading the
 * lateinit field throws.
 */
package app.history.epoxy

import android.view.View
import android.view.ViewParent
import app.binding.HistoryBookItemBinding
import app.click.MultiClickListener
import app.clicks.ScreenClickListener
import imageoptions.ImageOptions
import imageloader.ImageLoader
import app.model.ReadLogItem
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorsania.app.R

@EpoxyModelClass
abstract class HistoryBookModel : EpoxyModelWithHolder<HistoryBookModel.HistoryBookHolder>() {
    final override fun getDefaultLayout(): Int {
        return R.layout.history_book_item
    }

    @JvmField
    @EpoxyAttribute
    var onItemClick: Function1<ReadLogItem, Unit>? = null

    @JvmField
    @EpoxyAttribute
    var onContinueClick: Function1<ReadLogItem, Unit>? = null

    /** The click listeners (ScreenClickListener, MultiClickListener) read both through these. */
    fun getOnItemClick() = onItemClick
    fun getOnContinueClick() = onContinueClick
    lateinit var history: ReadLogItem

    final override fun createNewHolder(parent: ViewParent): HistoryBookHolder {
        return HistoryBookHolder()
    }

    final override fun bind(holder: HistoryBookHolder) {
        val binding = holder.mBinding
        ImageLoader.with(binding.historyBookCover)
            .load(history.bookCover)
            .error(R.drawable.default_cover)
            .placeholder(R.drawable.place_holder_cover)
            .apply(ImageOptions.defaults())
            .into(binding.historyBookCover)
        binding.historyBookName.text = history.bookName
        binding.historyBookRead.text =
            binding.historyBookCover.context.getString(R.string.history_continue, history.chapterCode)
        binding.historyBookLast.text = binding.historyBookCover.context.getString(
            R.string.history_up_continue,
            history.lastChapterCode
        )
        // A book already in the library hides the add-to button with GONE, so the button also
        // takes no layout space.
        binding.historyBookAddTo.visibility = if (history.inLibrary) View.GONE else View.VISIBLE
        // Both listeners get this model and the same value 2; every bind creates new listener
        // objects that replace the old ones.
        binding.rootView.setOnClickListener(ScreenClickListener(this, 2))
        binding.historyBookAddTo.setOnClickListener(MultiClickListener(this, 2))
    }

    inner class HistoryBookHolder : EpoxyHolder() {
        public override fun bindView(itemView: View) {
            mBinding = HistoryBookItemBinding.bind(itemView)
        }

        lateinit var mBinding: HistoryBookItemBinding
    }
}
