/*
 * Shows popup type 6 as a DialogFragment. The Dialog2 setters store page, data and close listener;
 * onViewCreated then binds the layout, gives the controller its item-click listener and the stored
 * ActionDetail, and wires the close button. setActionDetail must run before the view is created,
 * since mActionDetail is lateinit.
 */
package app.dialog

import action.ActionDetail
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.RecommendBookListBinding
import com.lorsania.app.R
import group.video.common.view.actiondialog.DialogSixController

/** Popup type 6: the popup's books as a list ([DialogSixController]) with a close button. */
class Dialog6 : DialogFragment(), Dialog2 {

    /**
     * Set only through setPageName.
     */
    var pageName = ""
        private set
    /**
     * Read in onViewCreated; if it was never set, that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActionDetail: ActionDetail
    private var clickListener: View.OnClickListener? = null
    /** The list of the popup's books; MultiActionListener hands it the book ids. */
    val controller = DialogSixController()

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun setPageName(page: String) {
        pageName = page
    }

    override fun setActionDetail(actionDetail: ActionDetail) {
        mActionDetail = actionDetail
    }

    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_user_action_type6, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Color 0 is fully transparent, so only the layout's own shape shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val binding = RecommendBookListBinding.bind(view)
        controller.setOnEpoxyItemClickedListener(ActionDetailClickListener(this))
        binding.recommendBookList.setController(controller)
        controller.setData(mActionDetail)
        // Dismisses first, then reports the tap to the listener passed through setConfirmListener,
        // if any.
        binding.btnClose.setOnClickListener {
            dismiss()
            clickListener?.onClick(it)
        }
    }

    override fun show() {}
}
