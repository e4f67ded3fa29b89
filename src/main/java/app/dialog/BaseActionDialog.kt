/*
 * Gives action dialogs a shared shell. Subclasses build their view in initView, hand it to
 * setupDialog (which wraps it in a centred ContentDialog), and wire their buttons in
 * bindListeners. Cancel-style clicks go through onConfirmClick, which dismisses and then notifies
 * confirmListener. Action clicks go through onActionClick, which logs an event only when both
 * actionListener and actionDetail are set. show and dismiss forward to the wrapped dialog.
 */
package app.dialog

import action.ActionDetail
import analytics.EventLogger
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf

abstract class BaseActionDialog(
    val context: Context
) : Dialog2 {

    private lateinit var baseDialog: ContentDialog
    @JvmField
    var confirmListener: View.OnClickListener? = null
    @JvmField
    var actionListener: View.OnClickListener? = null

    @JvmField
    var actionDetail: ActionDetail? = null

    private var page: String

    /**
     * Both hooks run inside the superclass constructor, so initView must call setupDialog before
     * anything touches baseDialog. Subclass property initializers have not run yet at that point,
     * and page is assigned only after both hooks.
     */
    init {
        initView()
        bindListeners()
        page = ""
    }

    fun setupDialog(contentView: View) {
        baseDialog = ContentDialog(context, contentView)
        baseDialog.window?.apply {
            val attributes = attributes
            attributes.x = 0 // 距左右边界的距离
            attributes.y = 0 // 距上下边界的距离
            attributes.gravity = Gravity.CENTER //设置重力
            setAttributes(attributes)
        }
        baseDialog.setCanceledOnTouchOutside(false)
    }

    fun onConfirmClick(view: View) {
        baseDialog.dismiss()
        confirmListener?.onClick(view)
    }

    /**
     * Does nothing when actionListener is null, and never dismisses the dialog itself, leaving
     * that to the listener.
     */
    fun onActionClick(view: View) {
        actionListener?.apply {
            actionDetail?.let {
                EventLogger.mFbLogger.logEvent(
                    "event_dialog_click",
                    bundleOf("position" to page, "event_id" to it.id.toString())
                )
            }
            onClick(view)
        }
    }

    abstract fun initView()

    abstract fun bindListeners()

    override fun dismiss() {
        baseDialog.dismiss()
    }

    override fun setPage(page: String) {
        this.page = page
    }

    override fun show() {
        baseDialog.show()
    }
}
