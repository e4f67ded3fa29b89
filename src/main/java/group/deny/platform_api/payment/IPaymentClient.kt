package group.deny.platform_api.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.f_2
import androidx.lifecycle.s_2
import app.billing.SkuItem
import fi.l_2

abstract class IPaymentClient : f_2 {
    abstract val platformName: String

    abstract fun observeConnectionState(): l_2<Boolean>

    abstract fun startConnection()

    abstract fun stopConnection()

    abstract fun queryPurchases()

    abstract fun querySkuDetails(skuList: List<String>, platformType: Int = 0): l_2<List<SkuItem>>

    abstract fun launchPurchase(fragment: Fragment, skuId: String, orderId: String = "")

    abstract fun consume(purchaseToken: String, skuId: String)

    /**
     * These callbacks are fixed as empty for every client; only o and e remain open for subclasses
     * to override.
     */
    final override fun a() {
    }

    final override fun b() {
    }

    final override fun m() {
    }

    override fun o(owner: s_2) {
    }

    final override fun d(owner: s_2) {
    }

    override fun e(owner: s_2) {
    }
}
