/*
 * Lazily builds a coin price row: invoke inflates item_payment_user_coin with item as the parent
 * for layout params only, adds the view to item and returns its binding, so each call adds another
 * row.
 */
package app.payment

import android.content.Context
import android.view.LayoutInflater
import com.lorsania.app.R
import com.lorsania.app.fragments.video.payment.PaymentCoinItem
import app.binding.CoinPriceBinding
import kotlin.jvm.internal.Lambda

class PaymentCoinItemInflater(
    private val context: Context,
    private val item: PaymentCoinItem
) :
    Lambda<CoinPriceBinding>(0), () -> CoinPriceBinding {
    override fun invoke(): CoinPriceBinding {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.item_payment_user_coin, item, false)
        item.addView(view)
        return CoinPriceBinding.bind(view)
    }

}
