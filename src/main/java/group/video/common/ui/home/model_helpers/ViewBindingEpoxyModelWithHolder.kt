/*
 * Epoxy asks the model for a holder, and the holder finds the binding class by reflection and
 * calls its static bind on the row view. The model's bind then hands that binding to the
 * subclass's VB.bind extension.
 */
package group.video.common.ui.home.model_helpers

import android.view.View
import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import java.lang.reflect.ParameterizedType

/**
 * An Epoxy model whose holder is the view binding named by its type argument; subclasses bind
 * through [bind] on that binding.
 */
abstract class ViewBindingEpoxyModelWithHolder<VB : ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {

    @Suppress("UNCHECKED_CAST")
    override fun bind(holder: ViewBindingHolder) {
        (holder.viewBinding as VB).bind()
    }

    abstract fun VB.bind()

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder(this::class.java)
}

/** Holds the binding of one row, made by the binding class's static bind(View). */
class ViewBindingHolder(private val modelClass: Class<*>) : EpoxyHolder() {
    lateinit var viewBinding: ViewBinding

    /**
     * Runs once for each new holder, so the reflective lookup is not repeated on every rebind.
     */
    override fun bindView(itemView: View) {
        viewBinding = bindingClass(modelClass).getMethod("bind", View::class.java).invoke(null, itemView) as ViewBinding
    }

    private fun bindingClass(type: Class<*>): Class<*> {
        // Walks up from the model's runtime class. For Foo :
        // ViewBindingEpoxyModelWithHolder<ItemFooBinding>, the first step finds ItemFooBinding.
        // For Bar : Foo, Bar's plain superclass sends the search up one level first.
        val parent = type.genericSuperclass
        if (parent is ParameterizedType && parent.rawType == ViewBindingEpoxyModelWithHolder::class.java) {
            // The type argument must be a concrete binding class; the cast fails when it is a type
            // variable or a parameterized type.
            return parent.actualTypeArguments[0] as Class<*>
        }
        return bindingClass(type.superclass)
    }
}
