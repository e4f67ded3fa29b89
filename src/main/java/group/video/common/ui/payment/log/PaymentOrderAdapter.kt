/*
 * Fills one payment-record row with the product name, coin and premium amounts, a price text and
 * the formatted order time, hiding the parts whose amount is zero.
 */
package group.video.common.ui.payment.log

import mappers.toPriceText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorsania.app.R
import app.model.PurchaseDetail
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * 充值页面的充值记录适配器
 *
 */
class PaymentOrderAdapter :
    BaseQuickAdapter<PurchaseDetail, BaseViewHolder>(R.layout.item_payment_log, ArrayList()) {
    override fun convert(helper: BaseViewHolder, item: PurchaseDetail) {
        val context = helper.itemView.context
        // setGone shows a view when given true and removes it from layout when given false. With
        // orderCoin 0, the coin text and icon are gone, while a nonzero orderPremium keeps the
        // voucher group shown.
        val hasCoin = item.orderCoin != 0
        val hasPremium = item.orderPremium != 0

        helper.setGone(R.id.item_payment_coin, hasCoin)
            .setGone(R.id.item_payment_coin_icon, hasCoin)
            .setGone(R.id.payment_vouchers, hasPremium)
            .setText(R.id.product_name, item.productName)
            .setText(R.id.item_payment_coin, "+ ${item.orderCoin}")
            .setText(R.id.item_payment_vouchers, "+ ${item.orderPremium}")

        helper.setText(R.id.item_payment_cny, item.orderFee.toPriceText(item.currencyCode))

        val pattern: String = context.getString(R.string.datetime_format_seconds)
        // orderModify is in seconds. The 1000L literal makes the product a Long, so 3,000,000
        // becomes 3,000,000,000 ms without Int overflow. The result is formatted with the resource
        // pattern in the device locale.
        val format = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(item.orderModify * 1000L))
        helper.setText(R.id.item_payment_time, format)
    }
}
