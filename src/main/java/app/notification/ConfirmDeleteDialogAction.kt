package app.notification

import com.lorsania.app.R
import group.video.common.ui.message.NotificationFragment
import ui.dialog.NormalDialog

/**
 * Captures notificationId when the dialog is built, so deletion targets that item even if the list
 * changes before Delete is tapped.
 */
class ConfirmDeleteDialogAction(private val fragment: NotificationFragment) : (Int) -> Unit {
    override fun invoke(notificationId: Int) {
        fragment.getString(R.string.notification_delete_dialog_single_desc).let {
            NormalDialog.create(fragment.getString(R.string.warn), it, fragment.getString(R.string.cancel), fragment.getString(R.string.delete)).apply {
                onConfirmAction = DeleteNotificationAction(fragment, notificationId)
            }.show(fragment.childFragmentManager, null)
        }
    }
}
