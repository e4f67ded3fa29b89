/*
 * Fetches the retain offer on the io scheduler, maps it through OrdinalMapper.KIND_24 and hands it
 * to MultiActionListener together with this ViewModel. The player then asks hasData and takes the
 * offer with clearData.
 */
package retain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.directpayment.MultiActionListener
import app.mapping.OrdinalMapper
import app.model.RetainPayment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import locator.AppLocale

/**
 * The retain offer ("stay and buy") that the player shows once on back press.
 */
class RetainViewModel : ViewModel() {
    private val disposables = CompositeDisposable()
    @JvmField var retainPayment: RetainPayment? = null
    @JvmField var isShow = false

    /** Loads the offer; MultiActionListener (kind 3) stores it with its show flag. */
    fun fetchRetainInfo() {
        disposables.add(AppLocale.store.remote.api.getRetainPayment()
            .map { OrdinalMapper.KIND_24.apply(it) as RetainPayment }
            .subscribeOn(Schedulers.io())
            .subscribe(MultiActionListener(this, 3)) {})
    }

    /** True while an offer the server marked to show has not been handed out. */
    fun hasData(): Boolean = isShow && retainPayment != null

    /** Hands out the offer once: later calls get null until the next fetch. */
    fun clearData(): RetainPayment? = retainPayment.also {
        // Example: after a fetch that set the offer and isShow, the first clearData returns the
        // offer and hasData turns false. A second call returns null.
        retainPayment = null
        isShow = false
    }

    /**
     * Disposing cancels a fetch that is still in flight when the ViewModel is cleared.
     */
    override fun onCleared() = disposables.dispose()

    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RetainViewModel() as T
    }
}
