package app.payment2

import group.video.common.ui.payment.PaymentFragment
import app.home.ObserverDispatcher
import kotlin.jvm.internal.Lambda

/**
 * Run as a no-argument lambda; invoke feeds priceState to ObserverDispatcher with code 8.
 */
internal class PaymentMethodsObserver(
    private val fragment: PaymentFragment,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return n6.c_2.c(
            fragment.viewModel.priceState,
            fragment.viewModel.priceState,
        ).p(hi.a_2.b()).g(
            ObserverDispatcher(fragment, 8),
        ).r()
    }
}
