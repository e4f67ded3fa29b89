/*
 * Routes unread-page results, including the error Resources loadMore emits, to a
 * NotificationEventHandler on the main thread and returns the subscription as Any.
 */
package app.notification

import group.video.common.ui.message.NotificationFragment
import io.reactivex.android.schedulers.AndroidSchedulers

class ObserveUnreadNotifications(private val fragment: NotificationFragment) : () -> Any {
    override fun invoke(): Any {
        val subject = fragment.viewModel.unreadNotifications
        return subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(NotificationEventHandler(fragment))
            .subscribe()
    }
}
