/*
 * Fills the lower half of the player with one of two panels: a purchase list when the user's
 * balance cannot cover the chapter price, or an unlock panel showing the price otherwise.
 * bindLifecycle must run first, because it sets the lifecycle owner and the state helper that
 * showProducts and onStateChanged use. updateLockState then picks the panel. The other setters
 * forward channel, VIP and share state to the one controller that backs the purchase list.
 */
package com.lorsania.app.fragments.video

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lorsania.app.R
import app.listeners.PaymentControllerFactory
import app.listeners.PaymentListBinder
import app.listeners.UnlockLayoutBinder
import group.video.common.widgets.DefaultStateHelper
import app.model.Balance
import app.model.PaymentChannel
import app.payment2.ProductSku
import app.model.ChapterUnlockHint
import app.binding.ProductPurchaseBinding
import app.binding.VipPriceBinding

/**
 * 播放页面下半部分，解锁和支付之间切换，购买
 */
class PaymentLayout(
    context: Context
) : FrameLayout(context, null, 0), LifecycleEventObserver {
    /**
     * Created on first use and shared by updateLockState, showProducts and every setter.
     */
    internal val controller by lazy(PaymentControllerFactory(this))
    private lateinit var _lifecycleOwner: LifecycleOwner
    private lateinit var mStateHelper: DefaultStateHelper

    /**
     * Both panels are created once and kept, so switching panels re-adds the same views.
     */
    private val lockBinding by lazy(UnlockLayoutBinder(context, this))
    private val mBinding by lazy(PaymentListBinder(context, this))

    var onEpoxyItemClick: ((Int, Any?, String?) -> Unit)? = null
    var onClickLockEpisodes: (() -> Unit)? = null
    var onClickLockMember: (() -> Unit)? = null

    init {
        setBackgroundColor(Color.parseColor("#99000000"))
    }

    /**
     * Must run before showProducts, which reads mStateHelper and throws while it is unset.
     */
    fun bindLifecycle(lifecycleOwner: LifecycleOwner) {
        _lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
        // The empty and error states live in the purchase panel's status layout, so this step also
        // creates mBinding.
        mStateHelper = DefaultStateHelper(mBinding.statusLayout).apply {
            bindLifecycle(_lifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, context.getString(R.string.there_is_nothing))
            setErrorContent(context.getString(R.string.something_went_wrong)) {}
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Unregisters on destroy, so the owner's lifecycle stops holding this view.
                _lifecycleOwner.lifecycle.removeObserver(this)
            }
            else -> {}
        }
    }

    /**
     * If either input is null, nothing happens and the current panel stays.
     */
    fun updateLockState(balance: Balance?, hint: ChapterUnlockHint?) {
        if (balance == null || hint == null) {
            return
        }

        // Coin and premium (bonus) count together. For example, 30 coin plus 20 premium is 50,
        // which is below a price of 60, so the purchase page is shown.
        val totalCoin = balance.coin + balance.premium
        // 账户余额不足，显示支付页面，允许用户解锁
        if (totalCoin < hint.realPrice) {
            removeAllViews()
            addView(mBinding.root)

            // Only the purchase path hands balance and hint to the controller; the unlock path
            // writes its price text directly.
            controller.updateBalance(balance)
            controller.updateHint(hint)
        } else {
            // 显示解锁页面
            removeAllViews()
            addView(lockBinding.root)
            lockBinding.price.text = context.getString(R.string.d_coin, hint.realPrice)
            // The struck-through original price shows only when it differs from the real price.
            // For example, a real price of 40 with an original of 60 shows 40 and a crossed-out
            // 60; equal prices hide it.
            if (hint.realPrice != hint.originalPrice) {
                lockBinding.priceOriginal.apply {
                    visibility = View.VISIBLE
                    paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
                    text = context.getString(R.string.d_coin, hint.originalPrice)
                }
            } else {
                lockBinding.priceOriginal.visibility = View.GONE
            }
        }
    }

    /**
     * A null product list is passed as empty, and the content state is shown even then.
     */
    fun showProducts(channels: List<PaymentChannel>, products: List<ProductSku>?) {
        mStateHelper.showContent()
        controller.setProducts(channels, products.orEmpty(), false)
    }

    /**
     * lockBinding is read here, so the unlock panel is created even before updateLockState ever
     * shows it.
     */
    fun setVipState(vipState: Boolean) {
        controller.setVipState(vipState)
        lockBinding.memberGroup.visibility = if (vipState) View.VISIBLE else View.GONE
    }

    fun setCurrentChannel(channel: String) {
        controller.updateCurrentChannel(channel)
    }

    fun setShareEnabled(status: Boolean) {
        controller.updateShareInfo(status)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
