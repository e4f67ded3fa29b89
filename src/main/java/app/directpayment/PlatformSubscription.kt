/*
 * Subscribes a mode-1 PaymentObserver to the view model's paymentLoadingSubject on the main thread
 * and returns the Disposable that ends the subscription.
 */
package app.directpayment

import group.video.common.ui.payment.dialog.PaymentDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Lambda

class PlatformSubscription(val paymentFragment: PaymentDialogFragment) : Lambda<Disposable>(0), () -> Disposable {
    override fun invoke(): Disposable {
        val f = paymentFragment
        val platformSubject = f.purchaseViewModel.paymentLoadingSubject
        // hide() hides the subject's identity, so the subscriber cannot push values into it.
        return platformSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PaymentObserver(f, 1))
    }
}
