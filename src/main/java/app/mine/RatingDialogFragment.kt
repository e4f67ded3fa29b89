/*
 * Centered rating prompt dialog with three buttons, each wired to a numbered click handler once
 * the view exists. onCreateDialog supplies a plain Dialog with its own style, createBinding
 * inflates the prompt layout, and onStart resizes the window after the dialog is shown.
 */
package app.mine

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.viewbinding.ViewBinding
import app.actiondialog.BaseBindingDialogFragment
import app.binding.RatingPromptBinding
import app.callbacks2.ClickDispatcher
import app.callbacks2.ClickHandler
import com.lorsania.app.R
import com.lorsania.app.fragments.history.ClickHandler as HistoryClickHandler

class RatingDialogFragment : BaseBindingDialogFragment<ViewBinding>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onStart() {
        super.onStart()
        // The dialog or its window may not exist yet, so sizing is skipped in that case. On a 1080
        // px wide screen the window becomes 864 px wide, with its height following the content.
        val dialog: Dialog = dialog ?: return
        val window: Window = dialog.window ?: return
        window.setLayout((resources.displayMetrics.widthPixels * 0.8f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding!! as RatingPromptBinding).rating.setOnClickListener(HistoryClickHandler(this, 10))
        (binding!! as RatingPromptBinding).suggesting.setOnClickListener(ClickHandler(this, 15))
        (binding!! as RatingPromptBinding).close.setOnClickListener(ClickDispatcher(this, 13))
    }

    /** The close button's dismissal (ClickDispatcher case 13). */
    fun dismissInternal(allowStateLoss: Boolean, fromOnDismiss: Boolean) =
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()

    override fun initView() {}

    /**
     * The layout is inflated without attaching it to the container, so the dialog can add the view
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return RatingPromptBinding.bind(inflater.inflate(R.layout.dialog_rating, container, false))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.FullscreenLoadingDialog)
    }
}
