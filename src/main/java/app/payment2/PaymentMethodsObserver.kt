/*
 * Subscribes to the view model's price state stream and handles each value on the main thread
 * through an ObserverDispatcher bound to the fragment. The caller owns the returned Disposable.
 */
package app.payment2

import group.video.common.ui.payment.PaymentFragment
import app.home.ObserverDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Lambda

internal class PaymentMethodsObserver(
    private val fragment: PaymentFragment,
) : Lambda<Disposable>(0), () -> Disposable {
    override fun invoke(): Disposable {
        return fragment.viewModel.priceState.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ObserverDispatcher(fragment, 8))
            .subscribe()
    }
}
