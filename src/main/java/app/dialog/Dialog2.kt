/*
 * Lets one driver handle every popup type: the four public setters forward to hook methods whose
 * default bodies do nothing, so each dialog overrides only the hooks it needs.
 */
package app.dialog

import action.ActionDetail
import android.view.View

/**
 * A popup of one dialog type as ActionDialogFragment drives it: page, close listener, action
 * listener, data, show. The view-based types implement the first set; the fragment-based ones
 * (DialogType4) the second, which the first set hands on to.
 */
interface Dialog2 {
    fun show()

    fun dismiss()

    fun setPage(page: String) = setPageName(page)

    /** Close taps: the dialog closes, then this runs. */
    fun setConfirmListener(listener: View.OnClickListener) = setOnClickListener(listener)

    /** Taps on the dialog's action, which opens its link. */
    fun setActionListener(listener: View.OnClickListener) = setOnDismissListener(listener)

    fun bindData(actionDetail: ActionDetail) = setActionDetail(actionDetail)

    /**
     * Default hooks do nothing, so a dialog that doesn't override one drops that value without
     * error.
     */
    fun setPageName(page: String) {}

    /**
     * Hook that setConfirmListener forwards to: it receives the close-tap listener.
     */
    fun setOnClickListener(clickListener: View.OnClickListener?) {}

    /**
     * Hook that setActionListener forwards to: it receives the action-tap listener.
     */
    fun setOnDismissListener(listener: View.OnClickListener?) {}

    fun setActionDetail(actionDetail: ActionDetail) {}
}
