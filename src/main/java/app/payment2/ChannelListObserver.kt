/*
 * Subscribes to the view model's product details stream, hidden behind hide(), and delivers each
 * item on the main thread to a PaymentDataObserver bound to the fragment. Callers keep the
 * returned Disposable to end the subscription.
 */
package app.payment2

import group.video.common.ui.payment.PaymentFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Lambda

internal class ChannelListObserver(
    private val fragment: PaymentFragment,
) : Lambda<Disposable>(0), () -> Disposable {
    override fun invoke(): Disposable {
        return fragment.viewModel.productDetails.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(PaymentDataObserver(fragment, 1))
            .subscribe()
    }
}
