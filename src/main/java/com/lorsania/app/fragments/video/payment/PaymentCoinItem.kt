/*
 * Shows the coin price to unlock a chapter, the struck-through original price when a discount
 * applies, and the user's spendable coins. Epoxy sets hint and balance before it calls bind.
 */
package com.lorsania.app.fragments.video.payment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.airbnb.epoxy.AfterPropsSet
import com.lorsania.app.R
import app.model.Balance
import app.model.ChapterUnlockHint
import app.binding.CoinPriceBinding
import app.payment.PaymentCoinItemInflater

class PaymentCoinItem(context: Context) : FrameLayout(context, null, 0) {
    lateinit var hint: ChapterUnlockHint
    lateinit var balance: Balance

    private val binding : CoinPriceBinding by lazy(PaymentCoinItemInflater(context, this))

    @AfterPropsSet
    @SuppressLint("RestrictedApi")
    fun bind() {
        binding.price.text = binding.root.context.getString(R.string.video_payment_user_coin, hint.realPrice)

        binding.originalPrice.isVisible = hint.realPrice != hint.originalPrice
        if (hint.realPrice != hint.originalPrice){
            // The strike-through flag is only ever added; when the prices match, the view is
            // hidden instead, so a flag left from an earlier bind stays out of sight. Example:
            // real 80 and original 100 show both prices.
            binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.originalPrice.text = binding.root.context.getString(R.string.video_payment_user_coin, hint.originalPrice)
        }
        // The spendable total counts premium too: coin 50 and premium 20 show 70.
        binding.userCoin.text = binding.root.context.getString(R.string.video_payment_user_coin, balance.coin + balance.premium)
    }
}
