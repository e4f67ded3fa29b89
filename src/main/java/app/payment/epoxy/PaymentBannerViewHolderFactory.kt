/*
 * When invoked, builds the view binding for the payment banner model, which must be a ViewGroup or
 * the cast throws. Each call inflates and adds one more child.
 */
package app.payment.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.PaymentActBannerBinding
import com.lorsania.app.R
import group.video.common.ui.payment.epoxy_models.PaymentBanner
import kotlin.jvm.internal.Lambda

internal class PaymentBannerViewHolderFactory(
    private val context: Context,
    private val bannerModel: PaymentBanner
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val inflater = LayoutInflater.from(context)

        val host = bannerModel as ViewGroup

        // Passing the host with attachToRoot false gives the view the host's layout params. The
        // addView below then does the attaching.
        val view = inflater.inflate(
            R.layout.item_google_play_header_new,
            host,
            false
        )

        host.addView(view)

        return PaymentActBannerBinding.bind(view)
    }
}
