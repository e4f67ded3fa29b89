/*
 * Delivers each Message from systemNotifications to the fragment on the main thread. hide() keeps
 * the fragment from pushing into the subject; the returned Disposable is typed Any.
 */
package app.notification

import app.store2.CallbackDispatcher
import group.video.common.ui.message.NotificationFragment
import io.reactivex.android.schedulers.AndroidSchedulers

class ObserveSystemNotifications(private val fragment: NotificationFragment) : () -> Any {
    override fun invoke(): Any {
        val subject = fragment.viewModel.systemNotifications
        return subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(
                CallbackDispatcher(fragment, 10)
            )
            .subscribe()
    }
}
