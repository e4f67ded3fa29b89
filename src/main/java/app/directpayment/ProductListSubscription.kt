/*
 * Subscribes a PaymentResultConsumer built from the fragment and 1 to the view model's
 * compatiblePaymentChannelsSubject, observed on the main thread.
 */
package app.directpayment

import group.video.common.ui.payment.dialog.PaymentDialogFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Lambda

class ProductListSubscription(val paymentFragment: PaymentDialogFragment) : Lambda<Disposable>(0), () -> Disposable {
    override fun invoke(): Disposable {
        val f = paymentFragment
        val productListSubject = f.purchaseViewModel.compatiblePaymentChannelsSubject
        // The returned Disposable is what the caller uses to end the subscription.
        return productListSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PaymentResultConsumer(f, 1))
    }
}
