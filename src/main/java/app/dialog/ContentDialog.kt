/*
 * Shows an arbitrary content view in a DefaultDialog-styled window kept at 70% of the screen
 * width. The size is applied on create and again on every global layout of the content. show
 * proceeds only for an Activity host that is not finishing, and errors from show and dismiss are
 * swallowed.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.lorsania.app.R

class ContentDialog(context: Context, contentView: View) : Dialog(context, R.style.DefaultDialog) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    var hostContext: Context? = null

    @JvmField
    var contentView: View
    /**
     * Fixed at true and applied in onCreate, which runs on first show, after any earlier
     * setCanceledOnTouchOutside call.
     */
    private val cancelable: Boolean = true

    private var gravityMode: Int = DEFAULT_FLAG

    init {
        this.hostContext = context
        this.contentView = contentView
    }

    fun setSize(width: Int, height: Int) {
        getWindow()?.let {
            val lp = it.attributes
            val old = lp.width to lp.height
            if (width > 0) {
                // Only 70% of the given width is used; with a 1080-pixel-wide display the window
                // becomes 756 pixels wide.
                lp.width = (width * 0.7).toInt()
            }
            // onCreate passes 0, so the height keeps its current layout value.
            if (height > 0) {
                lp.height = height
            }
            // Setting the attributes lays the window out again, so only a new size is set.
            if (old != lp.width to lp.height) it.attributes = lp
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        // The width is checked again on every layout pass of the content, not only once.
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            setSize(context.resources.displayMetrics.widthPixels, 0)
        }
        setSize(context.resources.displayMetrics.widthPixels, 0)
        setCanceledOnTouchOutside(cancelable)
    }

    override fun show() {
        hostContext?.let {
            // A null hostContext, a non-Activity context or a finishing Activity makes show a
            // no-op.
            if (it is Activity && !it.isFinishing) {
                try {
                    super.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

}
