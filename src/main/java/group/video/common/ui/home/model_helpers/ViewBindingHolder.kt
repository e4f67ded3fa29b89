package group.video.common.ui.home.model_helpers

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.ParameterizedType

/**
 * Holder of one item view's binding. The binding class is the type argument that the model class
 * gives ViewBindingEpoxyModelWithHolder; its static bind(View) makes the binding.
 */
class ViewBindingHolder(private val modelClass: Class<*>) : EpoxyHolder() {
    lateinit var viewBinding: ViewBinding

    override fun bindView(itemView: View) {
        viewBinding = bindingClass().getMethod("bind", View::class.java).invoke(null, itemView) as ViewBinding
    }

    private fun bindingClass(): Class<*> {
        var type: Class<*>? = modelClass
        while (type != null) {
            val generic = type.genericSuperclass
            if (generic is ParameterizedType && generic.rawType == ViewBindingEpoxyModelWithHolder::class.java) {
                return generic.actualTypeArguments[0] as Class<*>
            }
            type = type.superclass
        }
        throw IllegalStateException("No view binding type on $modelClass")
    }
}
