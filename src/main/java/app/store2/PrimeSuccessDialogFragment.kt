/*
 * Shows a centered success dialog that is three quarters of the screen width, inflated from
 * prime_success_dialog. Its OK button first runs the optional dismissAction and then dismisses, so
 * a caller can react to confirmation.
 */
package app.store2

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.actiondialog.BaseBindingDialogFragment
import app.binding.PrimeContentBinding
import com.lorsania.app.R

class PrimeSuccessDialogFragment : BaseBindingDialogFragment<PrimeContentBinding>() {
    /**
     * Set by the caller before showing; when it is null, OK only dismisses.
     */
    var dismissAction: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        dialog?.let { d ->
            val metrics = resources.displayMetrics
            // The width is set in onStart, once the dialog window exists; e.g. a 1080 px wide
            // screen gives 810 px, while the height wraps the content.
            d.window?.setLayout((metrics.widthPixels * 0.75f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            d.window?.setGravity(Gravity.CENTER)
        }
    }

    override fun initView() {
        val bind = binding as PrimeContentBinding
        bind.primeOk.setOnClickListener {
            dismissAction?.invoke()
            dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PrimeContentBinding {
        return PrimeContentBinding.bind(inflater.inflate(R.layout.prime_success_dialog, container, false))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
