/*
 * Epoxy model for a section title. bindView fills the holder's LibraryItemTitleBinding from the
 * inflated layout, then bind writes title into its text view.
 */
package app.ui.epoxy

import android.view.View
import android.view.ViewParent
import app.binding.LibraryItemTitleBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorsania.app.R

@EpoxyModelClass
abstract class TitleModel : EpoxyModelWithHolder<TitleModel.TitleHolder>() {
    /**
     * Hashed attribute, so a changed title makes Epoxy rebind the row; it must be set before bind.
     */
    @EpoxyAttribute
    lateinit var title: String


    override fun bind(holder: TitleHolder) {
        holder.mBinding.let { binding ->
            binding.libraryItemTitle.setText(title)
        }
    }

    override fun getDefaultLayout(): Int = R.layout.library_item_title

    override fun createNewHolder(parent: ViewParent): TitleHolder = TitleHolder()

    inner class TitleHolder : EpoxyHolder() {
        lateinit var mBinding: LibraryItemTitleBinding
        // Runs before bind, which relies on mBinding being set.
        override fun bindView(itemView: View) {
            mBinding = LibraryItemTitleBinding.bind(itemView)
        }
    }
}
