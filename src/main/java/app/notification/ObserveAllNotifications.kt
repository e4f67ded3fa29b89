/*
 * Subscribes on the main thread to allNotifications, which as a BehaviorSubject replays the latest
 * page, and returns the Disposable, typed as Any, for the caller to dispose.
 */
package app.notification

import app.callbacks.MultiCallback
import group.video.common.ui.message.NotificationFragment
import io.reactivex.android.schedulers.AndroidSchedulers

class ObserveAllNotifications(private val fragment: NotificationFragment) : () -> Any {
    override fun invoke(): Any {
        val subject = fragment.viewModel.allNotifications
        return subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(
                MultiCallback(fragment, 27)
            )
            .subscribe()
    }
}
