/*
 * Serves as the submission result consumer and the label click listener, changing the fragment's
 * dialog and selection state directly.
 */
package feedback

import android.view.View
import app.model.Message
import com.chad.library.adapter.base.BaseQuickAdapter
import group.video.common.ui.feedback.submit.SubmitFeedBackFragment
import io.reactivex.functions.Consumer

/**
 * The submit form's two small listeners: the server's answer to a submission closes the upload
 * dialog, and a tap on a category label selects it (types count from 1).
 */
internal class FeedbackItemClickListener(private val fragment: SubmitFeedBackFragment) :
    Consumer<Message>, BaseQuickAdapter.OnItemClickListener {
    override fun accept(message: Message) {
        fragment.loadingDialog?.dismiss()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Read before it is overwritten so the old row can be redrawn; tapping position 2 sets
        // type 3.
        val previous = fragment.labelAdapter.selectedPosition
        fragment.labelAdapter.selectedPosition = position
        fragment.feedBackType = position + 1
        // Redraws both rows so the old highlight clears; tapping the already selected row redraws
        // it twice.
        adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(position)
    }
}
