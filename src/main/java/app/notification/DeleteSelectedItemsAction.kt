/*
 * Reads the controller's selection at invoke time and sends all selected ids in one deleteItems
 * call.
 */
package app.notification

import group.video.common.ui.message.NotificationFragment

class DeleteSelectedItemsAction(private val fragment: NotificationFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deleteItems(fragment.notificationController.selectedItems.toIntArray())
    }
}
