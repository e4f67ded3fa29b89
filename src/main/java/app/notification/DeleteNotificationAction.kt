/*
 * Deletes the one notification id fixed at construction, passing it to deleteItems as a
 * one-element array.
 */
package app.notification

import group.video.common.ui.message.NotificationFragment

class DeleteNotificationAction(
    private val fragment: NotificationFragment,
    private val notificationId: Int
) : () -> Unit {
    override fun invoke() = fragment.viewModel.deleteItems(intArrayOf(notificationId))
}
