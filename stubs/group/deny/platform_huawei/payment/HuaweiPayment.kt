// Stand-in for the Huawei in-app purchase client (Huawei IAP is not served here and billing is not
// rebuilt, see README "Stand-ins"): it never connects and answers every purchase unpaid.
package group.deny.platform_huawei.payment

import android.content.Context
import androidx.fragment.app.Fragment
import app.billing.ConsumeResult
import app.billing.PurchaseResult
import app.billing.PurchaseStatus
import app.billing.SkuItem
import app.listener.MineItemsListener
import group.deny.platform_api.payment.IPaymentClient
import group.deny.platform_api.payment.PaymentListener
import io.reactivex.rxjava3.core.Observable

class HuaweiPayment(context: Context) : IPaymentClient() {
    override val platformName: String = "huawei"

    private var listener: MineItemsListener? = null

    fun setPaymentListener(listener: PaymentListener) {
        this.listener = listener as? MineItemsListener
    }

    override fun observeConnectionState(): Observable<Boolean> = Observable.just(false)

    override fun startConnection() {}

    override fun stopConnection() {}

    override fun queryPurchases() {
        listener?.onFirstItems(emptyList())
    }

    override fun querySkuDetails(skuList: List<String>, platformType: Int): Observable<List<SkuItem>> =
        Observable.just(emptyList())

    override fun launchPurchase(fragment: Fragment, skuId: String, orderId: String) {
        listener?.onHeader(PurchaseResult(PurchaseStatus.NOT_SUPPORTED, skuId, errorCode = "hw_unavailable"))
    }

    override fun consume(purchaseToken: String, skuId: String) {
        listener?.onBadge(ConsumeResult(PurchaseStatus.UNKNOWN_ERROR, skuId))
    }
}
