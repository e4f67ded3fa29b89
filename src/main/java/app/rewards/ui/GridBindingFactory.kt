/*
 * Function object that, each time it is invoked, inflates a new StoreBookGridItemBinding from the
 * context and model and returns it as Any?.
 */
package app.rewards.ui

import android.content.Context
import android.view.LayoutInflater
import app.binding.StoreBookGridItemBinding
import com.lorsania.app.fragments.rewards.model.BookGridModel

class GridBindingFactory(val context: Context, private val model: BookGridModel) : () -> Any? {
    override fun invoke(): Any? {
        return StoreBookGridItemBinding.inflate(LayoutInflater.from(context), model)
    }
}
