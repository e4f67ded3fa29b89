/*
 * Two Observable extensions that turn a screen's streams into on-screen feedback. One drives a
 * loading dialog and error toasts from Resource states; the other toasts each message string.
 */
package actiondialog

import androidx.fragment.app.Fragment
import app.payment2.LoadingDialog
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import resource.Resource
import resource.ResourceStatus
import utils.ListUtils

/**
 * Shows a screen's request state: a loading dialog while it runs, the error as a toast when it
 * fails. The dialog goes with the subscription.
 */
fun <T> Observable<Resource<T>>.actionDialog(fragment: Fragment): Disposable {
    // One dialog per subscription, created on the first Loading and reused on later ones.
    // doFinally dismisses it when the stream ends or the returned Disposable is disposed.
    var dialog: LoadingDialog? = null
    return doFinally { dialog?.dismiss() }.subscribe {
        when (val status = it.status) {
            is ResourceStatus.Loading -> dialog = (dialog ?: LoadingDialog(fragment.requireContext())).also { d -> d.show() }
            is ResourceStatus.Failure -> {
                dialog?.dismiss()
                ListUtils.showToast(fragment.context, status.message)
            }
            else -> dialog?.dismiss()
        }
    }
}

/** Shows each message of a screen as a toast. */
fun Observable<String>.handleUiMessage(fragment: Fragment): Disposable =
    subscribe { ListUtils.showToast(fragment.context, it) }
