/*
 * Inflates the book card layout into the given DialogSixItem, attaches it there and returns its
 * BookCardBinding; each invocation adds one more card view.
 */
package app.dialog

import android.content.Context
import android.view.LayoutInflater
import app.binding.BookCardBinding
import com.lorsania.app.R
import group.video.common.view.actiondialog.DialogSixItem

class BookActionViewProvider(
    private val context: Context,
    private val parent: DialogSixItem
) : Function0<Any> {

    override fun invoke(): Any {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_user_action_dialog_book, parent, false)
        parent.addView(view)
        return BookCardBinding.bind(view)
    }
}
