/*
 * When invoked, inflates the join-prime title layout into the title item, which must be a
 * ViewGroup. It adds the view as a child and returns a JoinPrimeBinding for it.
 */
package app.payment.epoxy

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.JoinPrimeBinding
import com.lorsania.app.R
import group.video.common.ui.payment.epoxy_models.PaymentJoinPrimeTitleItem
import kotlin.jvm.internal.Lambda

internal class PaymentJoinPrimeTitleViewHolderFactory(
    private val context: Context,
    private val itemContainer: PaymentJoinPrimeTitleItem
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        val inflater = LayoutInflater.from(context)

        val host = itemContainer as ViewGroup

        // Inflating against the host supplies its layout params. Because attachToRoot is false,
        // the following addView attaches the view.
        val view = inflater.inflate(
            R.layout.payment_join_prime_title,
            host,
            false
        )

        host.addView(view)

        return JoinPrimeBinding.bind(view)
    }
}
