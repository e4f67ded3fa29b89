/*
 * The spinner layout is inflated in onCreate, which runs on the first show. message is read only
 * then, so it must be set before the first show, and later changes do not appear.
 */
package loading

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.lorsania.app.R

/**
 * The blocking progress dialog of the account screens (feedback upload, avatar, social sign-in),
 * with an optional [message] under the spinner. Back closes it; a tap outside does not.
 */
class LoadingDialog(context: Context) : Dialog(context, R.style.TransparentDialog) {
    var message: String? = null

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val root = layoutInflater.inflate(R.layout.dialog_payment_loading, null) as FrameLayout
        // When message is null, no text view is added and the dialog shows the spinner alone.
        // Otherwise the text sits at the bottom centre of the frame.
        message?.let { text ->
            root.addView(
                TextView(context).apply { this.text = text },
                FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            )
        }
        setContentView(root)
        window?.setGravity(Gravity.CENTER)
    }
}
