/*
 * Epoxy model for the row shown when the library is empty. Epoxy calls createNewHolder, then
 * bindView on the inflated library_library_empty layout to fill mBinding, and then bind. bind
 * attaches a listener to the layout's button that calls onClick if one is set.
 */
package app.ui.epoxy

import android.view.View
import android.view.ViewParent
import app.binding.LibraryEmptyBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lorsania.app.R

@EpoxyModelClass
abstract class EmptyLibraryModel : EpoxyModelWithHolder<EmptyLibraryModel.EmptyLibraryHolder>() {

    /**
     * DoNotHash keeps this lambda out of the generated equals and hashCode, so a fresh lambda on
     * each build does not force a rebind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var onClick: (() -> Unit)? = null

    override fun bind(holder: EmptyLibraryHolder) {
        holder.mBinding.let { binding ->
            binding.libraryEmptyButton.setOnClickListener {
                onClick?.invoke()
            }
        }
    }

    override fun getDefaultLayout(): Int = R.layout.library_library_empty

    override fun createNewHolder(parent: ViewParent): EmptyLibraryHolder = EmptyLibraryHolder()

    inner class EmptyLibraryHolder : EpoxyHolder() {
        // bindView runs before bind, so mBinding is set by the time bind reads it; any read before
        // that throws.
        lateinit var mBinding: LibraryEmptyBinding
        override fun bindView(itemView: View) {
            mBinding = LibraryEmptyBinding.bind(itemView)
        }
    }
}
