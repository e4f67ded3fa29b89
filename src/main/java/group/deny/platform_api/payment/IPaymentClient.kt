package group.deny.platform_api.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.billing.SkuItem
import io.reactivex.rxjava3.core.Observable

abstract class IPaymentClient : DefaultLifecycleObserver {
    abstract val platformName: String

    abstract fun observeConnectionState(): Observable<Boolean>

    abstract fun startConnection()

    abstract fun stopConnection()

    abstract fun queryPurchases()

    abstract fun querySkuDetails(skuList: List<String>, platformType: Int = 0): Observable<List<SkuItem>>

    abstract fun launchPurchase(fragment: Fragment, skuId: String, orderId: String = "")

    abstract fun consume(purchaseToken: String, skuId: String)

    /** The paying screen is in front again; a store that pays in its own activity re-checks here. */
    open fun resume() {
    }

    /** An activity result reached the paying screen; only a store that pays in its own activity uses it. */
    open fun handleActivityResult() {
    }

    /** A store with its own account sign-in checks it here; Google Play has none. */
    open fun checkLoginState() {
    }

    /**
     * These callbacks are fixed as empty for every client; only onDestroy and onCreate remain open for subclasses
     * to override.
     */
    final override fun onStart(owner: LifecycleOwner) {
    }

    final override fun onPause(owner: LifecycleOwner) {
    }

    final override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    final override fun onResume(owner: LifecycleOwner) {
    }

    override fun onCreate(owner: LifecycleOwner) {
    }
}
