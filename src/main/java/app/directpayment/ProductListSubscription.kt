package app.directpayment

import group.video.common.ui.payment.dialog.PaymentDialogFragment
import hi.UiSchedulers
import app.utils.RxUtils
import qj.Function0
import rj.Lambda

class ProductListSubscription(val paymentFragment: PaymentDialogFragment) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val f = paymentFragment
        val productListSubject = f.purchaseViewModel.productListSubject
        // Product list results are delivered on the main thread, and the returned disposable ends
        // the subscription.
        return RxUtils.combine(productListSubject, productListSubject)
            .observeOn(UiSchedulers.mainThread())
            .subscribe(PaymentResultConsumer(f, 1))
            .toDisposable()
    }
}
