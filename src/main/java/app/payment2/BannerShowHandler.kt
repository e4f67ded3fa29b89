package app.payment2

import app.actiondialog.BannerViewModel
import analytics.EventLogger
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
        // All six arguments go unchanged to reportBannerShow; only p2 is also logged through
        // EventLogger.
        EventLogger.logBannerShow(p2)
        (fragment.banner.value as BannerViewModel).reportBannerShow(p1, p2, p3, p4, p5, p6)
    }
}
