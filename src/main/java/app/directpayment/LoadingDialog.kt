/*
 * Shows the payment loading layout in a dialog pinned to the bottom of the screen. Back press
 * cancels it, but touches outside it do not.
 */
package app.directpayment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.lorsania.app.R

internal class LoadingDialog(context: Context): Dialog(context, R.style.TransparentDialog) {

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payment_loading_bottom)
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onStart() {
        super.onStart()
        // Runs each time the dialog starts and replaces the window background with the transparent
        // color.
        window?.setBackgroundDrawableResource(R.color.transparent)
    }
}
