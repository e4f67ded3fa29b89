/*
 * When invoked, inflates the Google Play tips layout for the payment footer, adds it as a child of
 * the footer and returns a GpSkuTipBinding for it.
 */
package app.payment.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.GpSkuTipBinding
import com.lorsania.app.R
import group.video.common.ui.payment.epoxy_models.PaymentFooter
import kotlin.jvm.internal.Lambda

internal class PaymentFooterViewHolderFactory(
    private val context: Context,
    private val footerView: PaymentFooter
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any {
        val inflater = LayoutInflater.from(context)

        val rootView = footerView
        // The parent supplies layout params without attaching, so addView below is what places the
        // view in the footer.
        val itemView = inflater.inflate(
            R.layout.item_google_play_tips,
            footerView as ViewGroup,
            false
        )

        rootView.addView(itemView)

        return GpSkuTipBinding.bind(itemView)
    }
}
