/*
 * Epoxy model for one book in the library list. bind fills the LibraryItemBinding2 views from
 * library: the cover through ImageLoader, the name, two chapter lines and an optional badge. It
 * also sets two click targets, the row and the menu button, and each passes the book to its own
 * callback. Epoxy runs createNewHolder, then bindView on the inflated layout, then bind, and
 * library must be set before bind.
 */
package app.ui.epoxy

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewParent
import app.binding.LibraryItemBinding2
import app.model.LibraryBook
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorsania.app.R
import imageoptions.ImageOptions
import regex.StringUtils
import imageloader.ImageLoader

@EpoxyModelClass
abstract class LibraryItemModel : EpoxyModelWithHolder<LibraryItemModel.LibraryItemHolder>() {
    /**
     * Hashed attribute: LibraryBook's equals decides whether Epoxy sees the row as changed and
     * rebinds it.
     */
    @EpoxyAttribute
    lateinit var library: LibraryBook

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var onItemClick: ((LibraryBook) -> Unit)? = null

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var onMoreClick: ((LibraryBook) -> Unit)? = null


    override fun bind(holder: LibraryItemHolder) {
        holder.mBinding.let { binding ->

            ImageLoader.with(binding.libraryLibraryItemCover)
                .load(library.cover.vert)
                .error(R.drawable.default_cover)
                .placeholder(R.drawable.place_holder_cover)
                .apply(ImageOptions.create())
                .into(binding.libraryLibraryItemCover)

            binding.libraryLibraryItemName.setText(library.name)
            // Each chapter line is a format string from resources with the chapter code as its
            // only argument. The cover view's context supplies the resources.
            binding.libraryLibraryItemHistory.setText(
                binding.libraryLibraryItemCover.context.getString(
                    R.string.history_continue,
                    library.readingChapterCode
                )
            )

            binding.libraryLibraryItemLast.setText(
                binding.libraryLibraryItemCover.context.getString(
                    R.string.history_up_continue,
                    library.lastChapterCode
                )
            )

            // Both listeners read library when clicked and pass it to the matching callback; a
            // null callback makes that click a no-op.
            binding.root.setOnClickListener { onItemClick?.invoke(library) }
            binding.libraryLibraryItemMenu.setOnClickListener { onMoreClick?.invoke(library) }


            binding.libraryItemUpdate.apply {
                // The badge is visible only when badgeText is not blank, but setText still runs
                // when it is hidden.
                visibility =
                    if (!StringUtils.isBlank(library.badgeText)) View.VISIBLE else View.GONE
                setText(library.badgeText)
                // The blank check comes first, so [0] is read only when isBlank returns false.
                // Only a value starting with '#' reaches Color.parseColor, which turns a hex
                // string such as "#FF0000" into a color. Any other value leaves the tint as it
                // was.
                if (!StringUtils.isBlank(library.badgeColor) && library.badgeColor[0] == '#') {
                    backgroundTintList =
                        ColorStateList.valueOf(Color.parseColor(library.badgeColor))
                }
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.library_library_item

    override fun createNewHolder(parent: ViewParent): LibraryItemHolder = LibraryItemHolder()

    inner class LibraryItemHolder : EpoxyHolder() {
        lateinit var mBinding: LibraryItemBinding2
        override fun bindView(itemView: View) {
            mBinding = LibraryItemBinding2.bind(itemView)
        }
    }
}
