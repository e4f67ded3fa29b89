/*
 * A six-argument callback bound to a payment fragment that hands each banner show event to the
 * page view model. The arity passed to Lambda matches the six parameters of invoke.
 */
package app.payment2

import group.video.common.ui.payment.PaymentFragment
import kotlin.jvm.internal.Lambda

internal class BannerShowHandler(
    private val fragment: PaymentFragment,
) : Lambda<Unit>(6), (String, String, String, Boolean, String, String) -> Unit {
    override fun invoke(
        p1: String,
        p2: String,
        p3: String,
        p4: Boolean,
        p5: String,
        p6: String,
    ) {
        // All six arguments go unchanged to the page's banner report.
        fragment.pageViewModel.scheduleBanner(p1, p2, p3, p4, p5, p6)
    }
}
