/*
 * Shows a centered dialog that asks the user to leave or stay and reports the choice through
 * RetainConfirmCallback. setCallback returns the dialog itself, so it can be chained before
 * showing. Back press and outside touches are turned off, so only the two buttons close it. Each
 * button dismisses the dialog first and then calls the callback, if one is set.
 */
package app.directpayment

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.LeaveDialogBinding
import app.actiondialog.BaseBindingDialogFragment
import com.lorsania.app.R

class RetainConfirmDialog : BaseBindingDialogFragment<LeaveDialogBinding>() {

    companion object {
        const val TAG = "RetainConfirmDialog"
    }

    interface RetainConfirmCallback {
        fun onConfirm()
        fun onCancel()
    }

    @JvmField var callback: RetainConfirmCallback? = null

    private val bindings: LeaveDialogBinding
        get() = binding

    fun setCallback(callback: RetainConfirmCallback?): RetainConfirmDialog {
        this.callback = callback
        return this
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): LeaveDialogBinding {
        return LeaveDialogBinding.bind(
            layoutInflater.inflate(R.layout.dialog_retain_confirm, group, false)
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val dm = resources.displayMetrics
            // The width is 75% of the display width, so a 1080 px wide display gives 810 px. The
            // height wraps the content.
            window?.setLayout(
                (dm.widthPixels * 0.75).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.CENTER)
        }
    }

    override fun initView() {
        bindings.tvLeave.setOnClickListener {
            dismiss()
            callback?.onConfirm()
        }
        bindings.tvStay.setOnClickListener {
            dismiss()
            callback?.onCancel()
        }
    }
}
