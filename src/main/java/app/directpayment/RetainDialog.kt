/*
 * Shows a retention offer with coins, vouchers, discount and prices read from fragment arguments,
 * and reports buy or give-up through RetainCallback. While its view exists, it listens for a local
 * payment-result broadcast and then closes. It closes at once if resumed, otherwise on the next
 * onResume. setHidden hides or shows the dialog window without dismissing it, and onStart applies
 * that state again on every start.
 */
package app.directpayment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.VoucherPurchaseBinding
import app.actiondialog.BaseBindingDialogFragment
import com.lorsania.app.R

class RetainDialog : BaseBindingDialogFragment<VoucherPurchaseBinding>() {

    companion object {
        const val TAG = "RetainDialog"
        private const val DEFAULT_VALUE = "0"
    }

    interface RetainCallback {
        fun onConfirm()
        fun onCancel()
    }

    @JvmField var callback: RetainCallback? = null

    private val bindings: VoucherPurchaseBinding
        get() = binding

    private val coins: String by lazy {
        arguments?.getString("coins") ?: DEFAULT_VALUE
    }
    /**
     * Falls back to "0" when the argument is missing, because initView parses this value with
     * toInt(). A non-numeric value would throw NumberFormatException there.
     */
    private val vouchers: String by lazy {
        arguments?.getString("vouchers") ?: DEFAULT_VALUE
    }

    private val offPercent: String by lazy {
        arguments?.getString("offPercent") ?: ""
    }

    private val price: String by lazy {
        arguments?.getString("price")?:""
    }

    private val originPrice: String by lazy {
        arguments?.getString("originPrice")?:""
    }

    private val bgColor: String by lazy {
        arguments?.getString("bgColor") ?: "#FFF55757"
    }

    private val title: String by lazy {
        arguments?.getString("title") ?: ""
    }

    private val desc: String by lazy {
        arguments?.getString("desc") ?: ""
    }

    /**
     * Stored so that onStart can apply the last setHidden choice after the dialog is shown.
     */
    private var hidden = false
    /**
     * Set when a result arrives while the fragment is not resumed, so that onResume dismisses the
     * dialog later.
     */
    private var pendingRefresh = false

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Any non-null intent that matches the filter closes the dialog. Its extras are not
            // read.
            if (intent != null) {
                if (this@RetainDialog.isResumed)
                    dismiss()
                else {
                    pendingRefresh = true
                }
            }
        }
    }

    fun setCallback(callback: RetainCallback): RetainDialog {
        this.callback = callback
        return this
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): VoucherPurchaseBinding {
        return VoucherPurchaseBinding.bind(
            inflater.inflate(R.layout.dialog_retain, group, false)
        )
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            resources.displayMetrics
            window?.setGravity(Gravity.CENTER)
            // onStart calls show() unless hidden is set. So after setHidden(true), the window
            // stays hidden when the fragment starts again.
            if (hidden)
                hide()
            else
                show()
        }
    }

    override fun initView() {
        bindings.tvCoins.text = coins
        bindings.tvVouchers.text = resources.getString(R.string.reward_success_vouchers, vouchers.toInt())
        bindings.tvOffPercent.text = offPercent
        bindings.tvOffPercent.isVisible = offPercent.isBlank().not()
        // The voucher line shows only for counts above zero: "3" shows it, "0" hides it.
        bindings.tvVouchers.isVisible = vouchers.toInt() > 0
        bindings.tvPrice.text = price
        bindings.tvOriginPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        bindings.tvOriginPrice.text = originPrice
        // Compared as text. For example, price "4.99" and originPrice "9.99" show the
        // struck-through original price, while equal strings hide it.
        bindings.tvOriginPrice.isVisible = price != originPrice
        bindings.tvGiveUp.setOnClickListener {
            dismiss()
            callback?.onCancel()
        }
        bindings.tvBuy.setOnClickListener {
            dismiss()
            callback?.onConfirm()
        }
        // Registered here and removed in onDestroyView, so broadcasts are received only while the
        // view exists.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter("elritix.intent.action.PAY_RESULT"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            dismiss()
        }
    }

    fun setHidden(hidden: Boolean) {
        this.hidden = hidden
        // When the dialog does not exist yet, only the flag is stored, and onStart applies it
        // later.
        if (dialog != null) if (hidden) {
            dialog?.hide()
        } else {
            dialog?.show()
        }
    }
}
