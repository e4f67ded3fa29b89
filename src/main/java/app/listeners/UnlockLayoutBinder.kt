/*
 * Inflates the video unlock layout into a VipPriceBinding and attaches click listeners to its
 * member group and unlock button. Both listeners are built on paymentLayout with different integer
 * arguments.
 */
package app.listeners

import android.content.Context
import android.view.LayoutInflater
import app.binding.VipPriceBinding
import app.callbacks2.ClickDispatcher
import app.callbacks2.ClickHandler
import com.lorsania.app.R
import com.lorsania.app.fragments.video.PaymentLayout
import kotlin.jvm.internal.Lambda

internal class UnlockLayoutBinder(
    private val context: Context,
    private val paymentLayout: PaymentLayout
) : Lambda<VipPriceBinding>(0), Function0<VipPriceBinding> {
    /**
     * The view is inflated without being attached, so the caller adds the returned root to
     * paymentLayout.
     */
    override fun invoke(): VipPriceBinding = VipPriceBinding.bind(
        LayoutInflater.from(context).inflate(
            R.layout.video_unlock_layout, paymentLayout, false
        )
    ).apply {
        val unlockListener = ClickHandler(paymentLayout, 2)
        memberGroup.setOnClickListener(unlockListener)

        val memberListener = ClickDispatcher(paymentLayout, 4)
        unlockButton.setOnClickListener(memberListener)
    }
}
