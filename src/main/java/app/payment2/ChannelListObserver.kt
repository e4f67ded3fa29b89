package app.payment2

import group.video.common.ui.payment.PaymentFragment
import kotlin.jvm.internal.Lambda

/**
 * Run as a no-argument lambda; invoke feeds productDetails to PaymentDataObserver with code 1.
 */
internal class ChannelListObserver(
    private val fragment: PaymentFragment,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return n6.c_2.c(
            fragment.viewModel.productDetails,
            fragment.viewModel.productDetails,
        ).p(hi.a_2.b())
            .g(PaymentDataObserver(fragment, 1))
            .r()
    }
}
