package app.directpayment

import group.video.common.ui.payment.dialog.PaymentDialogFragment
import hi.UiSchedulers
import app.utils.RxUtils
import qj.Function0
import rj.Lambda

class PlatformSubscription(val paymentFragment: PaymentDialogFragment) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val f = paymentFragment
        val platformSubject = f.purchaseViewModel.platformSubject
        // Platform updates reach PaymentObserver in mode 1 on the main thread, because it shows
        // dialogs and changes fragment state.
        return RxUtils.combine(platformSubject, platformSubject)
            .observeOn(UiSchedulers.mainThread())
            .subscribe(PaymentObserver(f, 1))
            .toDisposable()
    }
}
