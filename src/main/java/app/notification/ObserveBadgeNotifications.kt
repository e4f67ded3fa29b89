/*
 * Forwards each batch of deleted ids to the fragment on the main thread; as a PublishSubject,
 * deleteIds delivers nothing emitted before subscription. Returns the Disposable as Any.
 */
package app.notification

import app.home.ObserverDispatcher
import group.video.common.ui.message.NotificationFragment
import io.reactivex.android.schedulers.AndroidSchedulers

class ObserveBadgeNotifications(private val fragment: NotificationFragment) : () -> Any {
    override fun invoke(): Any {
        val subject = fragment.viewModel.deleteIds
        return subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(
                ObserverDispatcher(fragment, 5)
            )
            .subscribe()
    }
}
