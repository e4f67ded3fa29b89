/*
 * A dialog with a transparent style that shows the payment loading layout centred on screen. The
 * back button can dismiss it, but touches outside cannot. The window background is cleared to
 * transparent each time the dialog starts.
 */
package app.payment2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.lorsania.app.R

internal class LoadingDialog(context: Context) : Dialog(context, R.style.TransparentDialog) {
    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.dialog_payment_loading)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawableResource(R.color.transparent)
    }
}
